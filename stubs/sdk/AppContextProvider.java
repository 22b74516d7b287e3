// Stands in for the Facebook SDK's (not served; R8-renamed) application context getter, which the
// ML model folder lookup in androidx.navigation.AppHelpers asks. It has no context here.
package sdk;

import android.content.Context;

public final class AppContextProvider {
    public static Context get() {
        return null;
    }
}
