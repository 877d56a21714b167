/*
 * Pairs AES-CMAC parameters with the key's output prefix bytes; the constructor stores both
 * without checking that they agree.
 */
package mackeys;

import binary.ByteSequence;

public final class AesCmacKey {
    public final AesCmacParameters parameters;
    public final ByteSequence outputPrefix;

    public AesCmacKey(AesCmacParameters parameters, ByteSequence outputPrefix) {
        this.parameters = parameters;
        this.outputPrefix = outputPrefix;
    }
}
