package support;

import java.util.List;

public final class ListErrors {
    private ListErrors() {}

    /** The failure for an element of list that can't be handled; the caller throws it. */
    public static RuntimeException elementFailure(int index, List list) {
        return new IllegalStateException("Element " + index + " of " + list.size() + " can't be handled: " + list.get(index));
    }
}
