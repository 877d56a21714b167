package androidx.lifecycle;

/**
 * Saved-state factory: builds a model through its public no-arg constructor and, when a lifecycle
 * is set, attaches it to the registry.
 */
public class r0_2 implements w0_2 {
    public final o d;
    public final savedstate.SavedStateRegistry e;

    public r0_2(o lifecycle, savedstate.SavedStateRegistry registry) {
        d = lifecycle;
        e = registry;
    }

    @Override
    public t0_2 a(Class modelClass) {
        t0_2 model;
        try {
            model = (t0_2) modelClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, ex);
        }
        if (d != null) {
            n0.a(model, e, d);
        }
        return model;
    }
}
