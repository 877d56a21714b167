package aeadkeys;

/** Output prefix of an AEAD key: none, or a 0x00 or 0x01 marker byte followed by the 4-byte id. */
public enum AeadVariant {
    EAX_NO_PREFIX, EAX_PREFIX_0, EAX_PREFIX_1,
    GCM_NO_PREFIX, GCM_PREFIX_0, GCM_PREFIX_1,
    GCM_SIV_NO_PREFIX, GCM_SIV_PREFIX_0, GCM_SIV_PREFIX_1
}
