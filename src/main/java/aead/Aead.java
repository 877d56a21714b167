package aead;

import java.security.GeneralSecurityException;

/** Decrypting side of an AEAD; any tink Aead plugs in as {@code tinkAead::decrypt}. */
public interface Aead {
    byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
