// Stands in for the Facebook SDK's application-context getter (not served), under the name the
// R8-merged lambdas of com/applovin/exoplayer2/m use: the SDK is never initialised, so it has none.
package appcontext;

import android.content.Context;

public final class AppContextProvider {
    private AppContextProvider() {}

    public static Context applicationContext() {
        return null;
    }
}
