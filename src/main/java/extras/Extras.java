package extras;

import java.util.LinkedHashMap;

/** Creation extras: values by key. */
public abstract class Extras {
    public final LinkedHashMap map = new LinkedHashMap<>();
}
