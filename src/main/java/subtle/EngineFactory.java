package subtle;

import javax.crypto.Cipher;

/** JCE engine factories; policy is tink's factory, which picks the provider. */
public final class EngineFactory {
    public static final EngineFactory CIPHER = new EngineFactory(com.google.crypto.tink.subtle.EngineFactory.CIPHER);

    public final com.google.crypto.tink.subtle.EngineFactory<?, Cipher> policy;

    private EngineFactory(com.google.crypto.tink.subtle.EngineFactory<?, Cipher> policy) {
        this.policy = policy;
    }
}
