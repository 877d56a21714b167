package androidx.lifecycle;

/** Extras key; MODEL_KEY is the key under which a model's store key is passed to the factory. */
public final class ExtrasKey {
    public static final ExtrasKey MODEL_KEY = new ExtrasKey();
}
