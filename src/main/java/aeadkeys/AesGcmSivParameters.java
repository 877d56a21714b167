/*
 * Holds an AES-GCM-SIV key's size in bytes and its output-prefix variant, stored without any
 * check.
 */
package aeadkeys;

public final class AesGcmSivParameters {
    public final int keySizeBytes;
    public final AeadVariant variant;

    public AesGcmSivParameters(int keySizeBytes, AeadVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }
}
