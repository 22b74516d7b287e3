// Stands in for the Vungle SDK's ImpressionTracker (not served): only its listener.
package impression;

import android.view.View;

public final class ImpressionTracker {
    public interface Listener {
        void onImpression(View view);
    }
}
