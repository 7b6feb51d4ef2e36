package webview;

import camera.ApiRegistrar;

/**
 * The pigeon API of WebViewClient; reaches the Dart side through the registrar's messenger.
 */
public final class WebViewClientApi {
    public final ApiRegistrar registrar;

    public WebViewClientApi(ApiRegistrar registrar) {
        this.registrar = registrar;
    }
}
