package androidx.lifecycle;

import java.util.LinkedHashMap;

/** View model store: models by key. */
public class z0_2 {
    public final LinkedHashMap a = new LinkedHashMap<>();
}
