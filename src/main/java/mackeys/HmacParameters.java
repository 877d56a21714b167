/*
 * HMAC key settings: key size in bytes and the output-prefix variant, stored unchecked.
 */
package mackeys;

public final class HmacParameters {
    public final int keySizeBytes;
    public final MacVariant variant;

    public HmacParameters(int keySizeBytes, MacVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }
}
