package androidx.lifecycle;

import java.util.LinkedHashMap;

/** View model store: models by key. */
public class ModelStore {
    public final LinkedHashMap models = new LinkedHashMap<>();
}
