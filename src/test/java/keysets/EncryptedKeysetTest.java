/*
 * Robolectric tests of y0_2 as a keyset handle. Each keyset is serialized, encrypted with a master
 * AES-GCM key, wrapped in an EncryptedKeyset and read back through readEncrypted. getPrimitive
 * then turns it into an aead.Aead by way of the test's wrapper. The tests cover decryption under
 * each prefix type, lookup of entries by prefix, the primary entry, what toString shows, and the
 * error for each kind of bad keyset.
 */
package keysets;

import static com.google.crypto.tink.proto.KeyStatusType.DISABLED;
import static com.google.crypto.tink.proto.KeyStatusType.ENABLED;
import static com.google.crypto.tink.proto.OutputPrefixType.LEGACY;
import static com.google.crypto.tink.proto.OutputPrefixType.RAW;
import static com.google.crypto.tink.proto.OutputPrefixType.TINK;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.y0_2;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.CryptoFormat;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.proto.EncryptedKeyset;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.subtle.AesGcmJce;
import com.google.crypto.tink.subtle.Bytes;
import java.io.ByteArrayInputStream;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncryptedKeysetTest {
    private static final String URL = "type.googleapis.com/google.crypto.tink.AesGcmKey";
    private static final byte[] AD = new byte[0];
    /**
     * Each string is 16 ASCII bytes, an AES-128 key length.
     */
    private static final byte[] K1 = "key one 16 bytes".getBytes();
    private static final byte[] K2 = "key two 16 bytes".getBytes();
    private static final byte[] MASTER = "master key bytes".getBytes();
    /**
     * Static and set on every wrap, so a test can inspect the primitive set built by its latest
     * getPrimitive.
     */
    private static y0_2 lastSet;

    /**
     * Tries each entry's primitive in list order and returns the first plaintext that decrypts. A
     * key that fails is skipped, and null means none fitted, including for an empty list.
     */
    private static byte[] open(List entries, byte[] ct, byte[] ad) {
        for (Object e : entries) {
            try {
                return ((Aead) ((PrimitiveEntry) e).primitive()).decrypt(ct, ad);
            } catch (GeneralSecurityException ignored) {
                // try the next key
            }
        }
        return null;
    }

    @Before
    public void register() throws Exception {
        // Tink's AES-GCM key manager is registered with Tink, then handed to the Registry of this
        // package.
        AeadConfig.register();
        Registry.registerKeyManager(com.google.crypto.tink.Registry.getKeyManager(URL, Aead.class));
        // Tries the keys filed under the ciphertext's prefix, then the RAW keys.
        serialization.PrimitiveRegistryHolder.GLOBAL.register(aead.Aead.class, new PrimitiveWrapper() {
            public Class getInputPrimitiveClass() {
                return Aead.class;
            }

            public Object wrap(Object set) {
                y0_2 s = lastSet = (y0_2) set;
                // n is Tink's five-byte non-RAW prefix length: a marker byte and a four-byte key
                // id.
                int n = CryptoFormat.NON_RAW_PREFIX_SIZE;
                return (aead.Aead) (ct, ad) -> {
                    // The first n bytes select the candidate keys, and the rest is the ciphertext
                    // they try to open.
                    byte[] pt = open(s.getPrimitives(Arrays.copyOf(ct, n)), Arrays.copyOfRange(ct, n, ct.length), ad);
                    // If nothing under that prefix opens it, the RAW keys, which have the empty
                    // prefix, try the whole input.
                    pt = pt != null ? pt : open(s.getPrimitives(new byte[0]), ct, ad);
                    if (pt == null) {
                        throw new GeneralSecurityException("decryption failed");
                    }
                    return pt;
                };
            }
        });
    }

    /**
     * Builds an AES-GCM keyset key with the given id, key bytes, prefix type and status.
     */
    private static Keyset.Key key(int id, byte[] k, OutputPrefixType prefix, KeyStatusType status) {
        ByteString value = AesGcmKey.newBuilder().setKeyValue(ByteString.copyFrom(k)).build().toByteString();
        return Keyset.Key.newBuilder().setKeyId(id).setOutputPrefixType(prefix).setStatus(status)
                .setKeyData(KeyData.newBuilder().setTypeUrl(URL).setValue(value)
                        .setKeyMaterialType(KeyData.KeyMaterialType.SYMMETRIC)).build();
    }

    private static y0_2 load(byte[] plain) throws Exception {
        Aead master = new AesGcmJce(MASTER);
        // An empty plaintext is left unencrypted, giving an empty encrypted keyset for the
        // empty-keyset case.
        byte[] ct = plain.length == 0 ? plain : master.encrypt(plain, AD);
        byte[] file = EncryptedKeyset.newBuilder().setEncryptedKeyset(ByteString.copyFrom(ct)).build().toByteArray();
        return y0_2.readEncrypted(new KeysetReader(new ByteArrayInputStream(file)), master::decrypt);
    }

    /**
     * Serializes a keyset with the given primary id and keys, then loads it through the overload
     * above.
     */
    private static y0_2 load(int primary, Keyset.Key... keys) throws Exception {
        return load(Keyset.newBuilder().setPrimaryKeyId(primary).addAllKey(Arrays.asList(keys)).build().toByteArray());
    }

    /**
     * Asserts the call throws GeneralSecurityException with a message containing the text. The
     * actual message is shown on failure.
     */
    private static void fails(String message, ThrowingRunnable call) {
        String actual = assertThrows(GeneralSecurityException.class, call).getMessage();
        assertTrue(actual, actual.contains(message));
    }

    @Test
    public void loadsAndDecryptsWithEachKey() throws Exception {
        y0_2 handle = load(1, key(1, K1, TINK, ENABLED), key(2, K2, RAW, ENABLED));
        aead.Aead aead = (aead.Aead) handle.getPrimitive(aead.Aead.class);
        byte[] msg = "hello".getBytes();
        // A TINK ciphertext is the 0x01 marker and key id 1 in four bytes, followed by K1's
        // AES-GCM output.
        byte[] tinkCt = Bytes.concat(new byte[] {1, 0, 0, 0, 1}, new AesGcmJce(K1).encrypt(msg, AD));
        assertArrayEquals(msg, aead.decrypt(tinkCt, AD));
        assertArrayEquals(msg, aead.decrypt(new AesGcmJce(K2).encrypt(msg, AD), AD));
        // A ciphertext under the master key matches no key in the keyset.
        fails("decryption failed", () -> aead.decrypt(new AesGcmJce(MASTER).encrypt(msg, AD), AD));
        String info = handle.toString();
        // toString must show the ids, primary id and type URL but not the key bytes.
        assertTrue(info, info.contains("primary_key_id: 1") && info.contains(URL) && info.contains("key_id: 2"));
        assertFalse(info, info.contains("key one"));
    }

    @Test
    public void findsEntriesByPrefix() throws Exception {
        // Key 4 is DISABLED and left out. Key 3 is LEGACY, so it is filed under 0x00 and its id.
        load(1, key(1, K1, TINK, ENABLED), key(2, K2, RAW, ENABLED), key(3, K2, LEGACY, ENABLED),
                key(4, K1, TINK, DISABLED)).getPrimitive(aead.Aead.class);
        // The primary entry held in lastSet.c is key 1.
        assertEquals(1, ((PrimitiveEntry) lastSet.c).key.getKeyId());
        int[] ids = {1, 2, 3};
        // TINK id 1, RAW with no prefix and LEGACY id 3 each hold exactly one entry.
        byte[][] prefixes = {{1, 0, 0, 0, 1}, {}, {0, 0, 0, 0, 3}};
        for (int i = 0; i < 3; i++) {
            List entries = lastSet.getPrimitives(prefixes[i]);
            assertEquals(1, entries.size());
            assertEquals(ids[i], ((PrimitiveEntry) entries.get(0)).key.getKeyId());
        }
        // The disabled key's prefix and an unknown one-byte prefix both find nothing.
        assertTrue(lastSet.getPrimitives(new byte[] {1, 0, 0, 0, 4}).isEmpty());
        assertTrue(lastSet.getPrimitives(new byte[] {9}).isEmpty());
    }

    @Test
    public void rejectsBadKeysets() {
        // An empty encrypted keyset and a keyset with no keys both fail as empty.
        fails("empty keyset", () -> load(new byte[0]));
        fails("empty keyset", () -> load(7));
        // Two bytes that decrypt but don't parse as a Keyset fail as corrupted key material.
        fails("invalid keyset, corrupted key material", () -> load(new byte[] {-1, -1}));
        // These failures surface at getPrimitive: only disabled keys, two keys with the primary
        // id, a primary id with no key, and a primitive class with no registered wrapper.
        fails("at least one ENABLED key", () -> load(1, key(1, K1, TINK, DISABLED)).getPrimitive(aead.Aead.class));
        fails("multiple primary keys",
                () -> load(1, key(1, K1, TINK, ENABLED), key(1, K2, RAW, ENABLED)).getPrimitive(aead.Aead.class));
        fails("valid primary key", () -> load(7, key(1, K1, TINK, ENABLED)).getPrimitive(aead.Aead.class));
        fails("No wrapper found for com.google.crypto.tink.Mac",
                () -> load(1, key(1, K1, TINK, ENABLED)).getPrimitive(com.google.crypto.tink.Mac.class));
    }
}
