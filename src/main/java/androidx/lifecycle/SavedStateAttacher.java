package androidx.lifecycle;

public final class SavedStateAttacher {
    private SavedStateAttacher() {}

    /** Attaches the model's saved state to the registry under the lifecycle, once. */
    public static void attach(Model model, savedstate.SavedStateRegistry registry, ModelLifecycle lifecycle) {
        registry.attached.putIfAbsent(model, lifecycle);
    }
}
