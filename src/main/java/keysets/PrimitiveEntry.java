package keysets;

/** A key's primitives in a primitive set: full (from its parsed key) and legacy (from its key manager). */
public final class PrimitiveEntry {
    public final Object full;
    public final Object legacy;
    public final byte[] prefix;
    public final com.google.crypto.tink.proto.Keyset.Key key;

    public PrimitiveEntry(Object full, Object legacy, byte[] prefix, com.google.crypto.tink.proto.Keyset.Key key) {
        this.full = full;
        this.legacy = legacy;
        this.prefix = prefix;
        this.key = key;
    }

    /** The full primitive when there is one, else the legacy one. */
    public Object primitive() {
        return full != null ? full : legacy;
    }
}
