package keysets;

import com.google.crypto.tink.CryptoFormat;
import com.google.crypto.tink.proto.KeysetInfo;

public final class KeysetUtil {
    /** Length of a TINK/LEGACY/CRUNCHY output prefix; wrappers split ciphertexts with it. */
    public static final int token = CryptoFormat.NON_RAW_PREFIX_SIZE;

    private KeysetUtil() {}

    /** Primary id and each key's type URL, status, id and prefix type; no key material. */
    public static KeysetInfo getKeysetInfo(proto.Keyset keyset) {
        KeysetInfo.Builder info = KeysetInfo.newBuilder().setPrimaryKeyId(keyset.getPrimaryKeyId());
        for (com.google.crypto.tink.proto.Keyset.Key key : keyset.proto.getKeyList()) {
            info.addKeyInfo(KeysetInfo.KeyInfo.newBuilder().setTypeUrl(key.getKeyData().getTypeUrl())
                    .setStatusValue(key.getStatusValue()).setKeyId(key.getKeyId())
                    .setOutputPrefixTypeValue(key.getOutputPrefixTypeValue()));
        }
        return info.build();
    }
}
