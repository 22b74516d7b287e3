// Stands in for a Vungle SDK internal (not served): what an ad does once its view was seen.
package ads;

import android.view.View;

public final class ImpressionHandler {
    public static void handle(com.vungle.ads.a_2 ad, View view) {
    }
}
