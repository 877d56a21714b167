package keysets;

import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.KeysetInfo;

public final class KeysetUtil {
    private KeysetUtil() {}

    /** Primary id and each key's type URL, status, id and prefix type; no key material. */
    public static KeysetInfo getKeysetInfo(Keyset keyset) {
        KeysetInfo.Builder info = KeysetInfo.newBuilder().setPrimaryKeyId(keyset.getPrimaryKeyId());
        for (Keyset.Key key : keyset.getKeyList()) {
            info.addKeyInfo(KeysetInfo.KeyInfo.newBuilder().setTypeUrl(key.getKeyData().getTypeUrl())
                    .setStatusValue(key.getStatusValue()).setKeyId(key.getKeyId())
                    .setOutputPrefixTypeValue(key.getOutputPrefixTypeValue()));
        }
        return info.build();
    }
}
