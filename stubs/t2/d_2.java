// Stands in for the holder of the web-message listener (R8 name; its library is not in the build),
// which the R8-merged app.callbacks.MultiCallback implements for the Unity SDK's web view bridge.
package t2;

import android.net.Uri;
import android.webkit.WebView;

public final class d_2 {
    private d_2() {}

    public interface a_2 {
        void c(WebView view, c_2 message, Uri sourceOrigin, boolean isMainFrame, u2.g_2 reply);
    }
}
