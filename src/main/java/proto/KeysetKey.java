package proto;

/** Keyset.Key message. The enums map by ordinal: they list tink's constants in tink's order. */
public final class KeysetKey {
    public final com.google.crypto.tink.proto.Keyset.Key proto;

    public KeysetKey(com.google.crypto.tink.proto.Keyset.Key proto) {
        this.proto = proto;
    }

    public boolean hasKeyData() {
        return proto.hasKeyData();
    }

    public KeyData getKeyData() {
        return new KeyData(proto.getKeyData());
    }

    public int getKeyId() {
        return proto.getKeyId();
    }

    public KeyStatusType getStatus() {
        return KeyStatusType.values()[proto.getStatus().ordinal()];
    }

    public OutputPrefixType getOutputPrefixType() {
        return OutputPrefixType.values()[proto.getOutputPrefixType().ordinal()];
    }
}
