package proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;

/** KeyData message: type URL, serialized key and material type. */
public final class KeyData {
    public final com.google.crypto.tink.proto.KeyData proto;

    public KeyData(com.google.crypto.tink.proto.KeyData proto) {
        this.proto = proto;
    }

    public String getTypeUrl() {
        return proto.getTypeUrl();
    }

    public ByteString getValue() {
        return proto.getValue();
    }

    public KeyMaterialType getKeyMaterialType() {
        return KeyMaterialType.values()[proto.getKeyMaterialType().ordinal()];
    }
}
