/*
 * A value holding a list of display features. Equality and hash follow the list, so a new instance
 * with an equal list counts as the same layout.
 */
package windowlayout;

import java.util.List;

/** Window layout: the display features; equal when the features are. */
public class WindowLayoutInfo {
    public final List displayFeatures;

    public WindowLayoutInfo(List displayFeatures) {
        this.displayFeatures = displayFeatures;
    }

    /**
     * Equal only to another WindowLayoutInfo whose list is equal element by element, in order.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof WindowLayoutInfo && displayFeatures.equals(((WindowLayoutInfo) other).displayFeatures);
    }

    @Override
    public int hashCode() {
        return displayFeatures.hashCode();
    }
}
