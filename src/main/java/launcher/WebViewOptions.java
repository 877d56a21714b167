/*
 * Settings passed to openUrlInApp for opening a link in the web view: extra request headers and
 * whether JavaScript and DOM storage are enabled.
 */
package launcher;

import java.util.Map;

public class WebViewOptions {
    public Map<String, String> headers;
    public boolean enableJavaScript;
    public boolean enableDomStorage;

    public WebViewOptions(Map<String, String> headers, boolean enableJavaScript, boolean enableDomStorage) {
        this.headers = headers;
        this.enableJavaScript = enableJavaScript;
        this.enableDomStorage = enableDomStorage;
    }
}
