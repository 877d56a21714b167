package mackeys;

/**
 * Output prefix of a MAC key: none, or a marker byte (0x00 for PREFIX_0 and ALT_PREFIX_0, 0x01 for
 * PREFIX_1) followed by the 4-byte id.
 */
public enum MacVariant {
    CMAC_NO_PREFIX, CMAC_PREFIX_0, CMAC_ALT_PREFIX_0, CMAC_PREFIX_1,
    HMAC_NO_PREFIX, HMAC_PREFIX_0, HMAC_ALT_PREFIX_0, HMAC_PREFIX_1
}
