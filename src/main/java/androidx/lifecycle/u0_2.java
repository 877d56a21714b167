package androidx.lifecycle;

/** Extras key; b is the key under which a model's store key is passed to the factory. */
public final class u0_2 {
    public static final u0_2 b = new u0_2();
}
