package proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import java.io.IOException;
import java.io.InputStream;

/** EncryptedKeyset message; parsing is tink's. */
public final class EncryptedKeyset {
    public final com.google.crypto.tink.proto.EncryptedKeyset proto;

    public EncryptedKeyset(com.google.crypto.tink.proto.EncryptedKeyset proto) {
        this.proto = proto;
    }

    public static EncryptedKeyset parseFrom(InputStream input, ExtensionRegistryLite registry) throws IOException {
        return new EncryptedKeyset(com.google.crypto.tink.proto.EncryptedKeyset.parseFrom(input, registry));
    }

    public Bytes getEncryptedKeyset() {
        return new Bytes(proto.getEncryptedKeyset());
    }

    /** A bytes field: size() and j() (a copy of the bytes). */
    public static final class Bytes {
        private final ByteString value;

        Bytes(ByteString value) {
            this.value = value;
        }

        public int size() {
            return value.size();
        }

        public byte[] j() {
            return value.toByteArray();
        }
    }
}
