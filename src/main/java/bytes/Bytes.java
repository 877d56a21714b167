package bytes;

public final class Bytes {
    private Bytes() {}

    /** XOR of two arrays of equal length. */
    public static byte[] xor(byte[] a, byte[] b) {
        return com.google.crypto.tink.subtle.Bytes.xor(a, b);
    }

    /** XOR of len bytes of a from offsetA with len bytes of b from offsetB. */
    public static byte[] xorAt(int offsetA, int offsetB, int len, byte[] a, byte[] b) {
        return com.google.crypto.tink.subtle.Bytes.xor(a, offsetA, b, offsetB, len);
    }
}
