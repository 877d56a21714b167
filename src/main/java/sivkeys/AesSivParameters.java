/*
 * Holds an AES-SIV key size in bytes and its output prefix variant.
 */
package sivkeys;

public final class AesSivParameters {
    public final int keySizeBytes;
    public final SivVariant variant;

    public AesSivParameters(int keySizeBytes, SivVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }
}
