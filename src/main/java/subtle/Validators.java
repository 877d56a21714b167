package subtle;

import java.security.InvalidAlgorithmParameterException;

public final class Validators {
    private Validators() {}

    /** Accepts 16- and 32-byte AES keys only. */
    public static void validateAesKeySize(int sizeInBytes) throws InvalidAlgorithmParameterException {
        com.google.crypto.tink.subtle.Validators.validateAesKeySize(sizeInBytes);
    }
}
