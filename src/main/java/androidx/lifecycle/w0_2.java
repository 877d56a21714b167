package androidx.lifecycle;

/** Builds view models. b() falls back to a() for factories that ignore extras. */
public interface w0_2 {
    t0_2 a(Class modelClass);

    default t0_2 b(Class modelClass, extras.Extras extras) {
        return a(modelClass);
    }
}
