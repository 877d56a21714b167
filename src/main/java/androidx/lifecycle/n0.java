package androidx.lifecycle;

public final class n0 {
    private n0() {}

    /** Attaches the model's saved state to the registry under the lifecycle, once. */
    public static void a(t0_2 model, savedstate.SavedStateRegistry registry, o lifecycle) {
        registry.attached.putIfAbsent(model, lifecycle);
    }
}
