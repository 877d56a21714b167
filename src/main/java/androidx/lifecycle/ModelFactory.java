package androidx.lifecycle;

/** Builds view models. create(Class, Extras) falls back to create(Class) for factories that ignore extras. */
public interface ModelFactory {
    Model create(Class modelClass);

    default Model create(Class modelClass, extras.Extras extras) {
        return create(modelClass);
    }
}
