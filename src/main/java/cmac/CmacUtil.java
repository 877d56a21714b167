package cmac;

import com.google.crypto.tink.mac.internal.AesUtil;

public final class CmacUtil {
    private CmacUtil() {}

    /** RFC 4493 subkey doubling: a one-bit left shift, with 0x87 XORed in when the top bit was set. */
    public static byte[] doubleBlock(byte[] block) {
        return AesUtil.dbl(block);
    }
}
