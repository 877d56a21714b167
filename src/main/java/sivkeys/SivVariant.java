package sivkeys;

/** Output prefix of an AES-SIV key: none, or a 0x00 or 0x01 marker byte followed by the 4-byte id. */
public enum SivVariant {
    NO_PREFIX, PREFIX_0, PREFIX_1
}
