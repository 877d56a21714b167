package androidx.lifecycle;

/**
 * Saved-state factory: builds a model through its public no-arg constructor and, when a lifecycle
 * is set, attaches it to the registry.
 */
public class SavedStateModelFactory implements ModelFactory {
    public final ModelLifecycle lifecycle;
    public final savedstate.SavedStateRegistry registry;

    public SavedStateModelFactory(ModelLifecycle lifecycle, savedstate.SavedStateRegistry registry) {
        this.lifecycle = lifecycle;
        this.registry = registry;
    }

    @Override
    public Model create(Class modelClass) {
        Model model;
        try {
            model = (Model) modelClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, ex);
        }
        if (lifecycle != null) {
            SavedStateAttacher.attach(model, registry, lifecycle);
        }
        return model;
    }
}
