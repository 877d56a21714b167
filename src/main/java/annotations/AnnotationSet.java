package annotations;

import java.util.Collections;
import java.util.Map;

/** Monitoring annotations carried by a primitive set; keysets start with EMPTY. */
public final class AnnotationSet {
    public static final AnnotationSet EMPTY = new AnnotationSet(Collections.emptyMap());
    public final Map<String, String> entries;

    public AnnotationSet(Map<String, String> entries) {
        this.entries = entries;
    }
}
