package proto;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import java.util.ArrayList;
import java.util.List;

/** Keyset message; parsing is tink's. */
public final class Keyset {
    public final com.google.crypto.tink.proto.Keyset proto;

    public Keyset(com.google.crypto.tink.proto.Keyset proto) {
        this.proto = proto;
    }

    public static Keyset parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new Keyset(com.google.crypto.tink.proto.Keyset.parseFrom(data, registry));
    }

    public int getKeyCount() {
        return proto.getKeyCount();
    }

    public int getPrimaryKeyId() {
        return proto.getPrimaryKeyId();
    }

    public KeysetKey getKey(int index) {
        return new KeysetKey(proto.getKey(index));
    }

    public List<KeysetKey> getKeyList() {
        List<KeysetKey> keys = new ArrayList<>();
        for (int i = 0; i < getKeyCount(); i++) {
            keys.add(getKey(i));
        }
        return keys;
    }
}
