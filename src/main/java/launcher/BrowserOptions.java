/*
 * Carries the showTitle flag that openUrlInApp receives with each launch.
 */
package launcher;

public class BrowserOptions {
    public boolean showTitle;

    public BrowserOptions(boolean showTitle) {
        this.showTitle = showTitle;
    }
}
