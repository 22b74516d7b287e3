// Stands in for the Unity Ads SDK's (not served) web view bridge: a message its page posts is
// handled by nothing here.
package com.unity3d.services.core.webview.bridge;

import android.net.Uri;
import android.webkit.WebView;

public class WebViewBridgeInterface {
    public void onHandleCallback(WebView view, t2.c_2 message, Uri sourceOrigin, boolean isMainFrame, u2.g_2 reply) {
    }
}
