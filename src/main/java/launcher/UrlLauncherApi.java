package launcher;

/** Opens links for the url_launcher channel. */
public interface UrlLauncherApi {
    /** Opens url in a Custom Tab or the web view; false only if neither can start. */
    boolean openUrlInApp(String url, boolean useCustomTab, WebViewOptions webViewOptions, BrowserOptions browserOptions);

    /** Whether the default browser offers the Custom Tabs service. */
    boolean supportsCustomTabs();
}
