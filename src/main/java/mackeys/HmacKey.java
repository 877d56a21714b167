/*
 * Pairs HMAC parameters with the key's output prefix bytes; the constructor stores both without
 * checking that they agree.
 */
package mackeys;

import binary.ByteSequence;

public final class HmacKey {
    public final HmacParameters parameters;
    public final ByteSequence outputPrefix;

    public HmacKey(HmacParameters parameters, ByteSequence outputPrefix) {
        this.parameters = parameters;
        this.outputPrefix = outputPrefix;
    }
}
