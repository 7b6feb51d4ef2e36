package webview;

/**
 * The native WebViewClient of a Dart-side one; its events go to the Dart side through the api.
 */
public final class WebViewClientBridge {
    public final WebViewClientApi api;

    public WebViewClientBridge(WebViewClientApi api) {
        this.api = api;
    }
}
