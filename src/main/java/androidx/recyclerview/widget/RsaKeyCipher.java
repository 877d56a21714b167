package androidx.recyclerview.widget;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.MGF1ParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.security.auth.x500.X500Principal;

/**
 * The RSA side of the secure-storage key: an RSA pair in the Android key store under alias that
 * wraps and unwraps the AES key.
 */
public class RsaKeyCipher {
    public String alias;

    /** Creates the RSA pair under alias when the key store has none. */
    public RsaKeyCipher(Context context, String alias) throws Exception {
        this.alias = alias;
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        if (keyStore.containsAlias(alias)) {
            return;
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
        generator.initialize(new KeyGenParameterSpec.Builder(alias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setCertificateSubject(new X500Principal("CN=" + context.getPackageName()))
                .setDigests(KeyProperties.DIGEST_SHA256)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                .setKeySize(2048)
                .build());
        generator.generateKeyPair();
    }

    public Cipher getCipher() throws Exception {
        return Cipher.getInstance("RSA/ECB/OAEPPadding");
    }

    /** OAEP with SHA-256; the key store's MGF1 takes SHA-1 on every API level. */
    public AlgorithmParameterSpec getParameterSpec() {
        return new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT);
    }

    /** Unwraps the stored AES key with the private key under alias. */
    public Key unwrap(byte[] wrapped) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        Key privateKey = keyStore.getKey(alias, null);
        if (privateKey == null) {
            throw new Exception("No private key found under alias: " + alias);
        }
        Cipher cipher = getCipher();
        cipher.init(Cipher.UNWRAP_MODE, privateKey, getParameterSpec());
        return cipher.unwrap(wrapped, "AES", Cipher.SECRET_KEY);
    }
}
