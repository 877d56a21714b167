/*
 * Checks a storage helper that keeps an AES key in the FlutterSecureKeyStorage preferences,
 * protected by an RsaKeyCipher bound to a keystore alias. Its encrypt output is a 16-byte IV
 * followed by AES/CBC ciphertext, which decrypt here takes apart independently. The tests cover
 * reuse of the stored key across constructions, a fresh IV on every call, replacement of an
 * unreadable stored value, and failure with nothing stored when the alias has no certificate.
 */
package securekey;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.lifecycle.y0_2;
import androidx.recyclerview.widget.RsaKeyCipher;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

import keystore.AndroidKeyStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecureKeyTest {
    private static final String ALIAS = "secure-key";
    private static final byte[] PLAIN = "twenty bytes of text".getBytes(StandardCharsets.UTF_8);
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("FlutterSecureKeyStorage", 0);
    /**
     * The preference entry's name comes from a separate instance built with 23.
     */
    private final String prefKey = new y0_2(23).getPreferenceKey();

    @Before
    public void installKeyStore() {
        // Installed before each test so that the "AndroidKeyStore" type resolves under
        // Robolectric.
        AndroidKeyStoreProvider.install();
    }

    private y0_2 storage() throws Exception {
        return new y0_2(context, new RsaKeyCipher(context, ALIAS));
    }

    /**
     * Works outside the class under test: the first 16 bytes are the IV and the rest the
     * ciphertext, so a successful round trip confirms that layout.
     */
    private static byte[] decrypt(y0_2 storage, byte[] output) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, (Key) storage.d, new IvParameterSpec(output, 0, 16));
        return cipher.doFinal(output, 16, output.length - 16);
    }

    @Test
    public void secondConstructionReusesTheStoredKey() throws Exception {
        y0_2 first = storage();
        String stored = prefs.getString(prefKey, null);
        assertNotNull(stored);
        y0_2 second = storage();
        assertEquals(stored, prefs.getString(prefKey, null));
        // The second instance decrypts the first one's output, which shows the stored key was
        // reused, not regenerated.
        assertArrayEquals(PLAIN, decrypt(second, first.encrypt(PLAIN)));
    }

    @Test
    public void encryptionPutsAFreshIvFirst() throws Exception {
        y0_2 storage = storage();
        byte[] one = storage.encrypt(PLAIN);
        byte[] two = storage.encrypt(PLAIN);
        // 20 bytes pad to 32 under PKCS7, and with the 16-byte IV that makes 48.
        assertEquals(48, one.length);
        assertFalse(Arrays.equals(Arrays.copyOf(one, 16), Arrays.copyOf(two, 16)));
        assertArrayEquals(PLAIN, decrypt(storage, one));
        assertArrayEquals(PLAIN, decrypt(storage, two));
        // Empty input still pads to one full block and decrypts back to nothing.
        assertArrayEquals(new byte[0], decrypt(storage, storage.encrypt(new byte[0])));
    }

    @Test
    public void garbledStoredValueIsReplaced() throws Exception {
        String garbled = Base64.encodeToString("not a wrapped key".getBytes(StandardCharsets.UTF_8), 0);
        // commit writes synchronously, so the garbled value is in place before the storage reads
        // it.
        prefs.edit().putString(prefKey, garbled).commit();
        y0_2 storage = storage();
        String stored = prefs.getString(prefKey, null);
        assertNotEquals(garbled, stored);
        assertArrayEquals(PLAIN, decrypt(storage(), storage.encrypt(PLAIN)));
        // The replacement persists: the second construction left it unchanged.
        assertEquals(stored, prefs.getString(prefKey, null));
    }

    @Test
    public void aliasWithoutCertificateStoresNothing() throws Exception {
        RsaKeyCipher keyCipher = new RsaKeyCipher(context, ALIAS);
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // With the alias deleted, no certificate remains for the cipher to use.
        keyStore.deleteEntry(ALIAS);
        Exception error = assertThrows(Exception.class, () -> new y0_2(context, keyCipher));
        assertEquals("No certificate found under alias: " + ALIAS, error.getMessage());
        // The failed construction leaves no preference entry behind.
        assertFalse(prefs.contains(prefKey));
    }
}
