package savedstate;

import java.util.LinkedHashMap;

/** Saved-state registry: the models attached to it, with the lifecycle each is tied to. */
public class SavedStateRegistry {
    public final LinkedHashMap<androidx.lifecycle.Model, androidx.lifecycle.ModelLifecycle> attached = new LinkedHashMap<>();
}
