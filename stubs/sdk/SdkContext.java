// Stands in for the Facebook SDK's global settings (not served; invented name): no application id and no
// context are set; its executor runs nothing.
package sdk;

import android.content.Context;
import java.util.concurrent.Executor;

public final class SdkContext {
    private SdkContext() {}

    public static String getApplicationId() {
        return null;
    }

    public static Context getApplicationContext() {
        return null;
    }

    public static Executor getExecutor() {
        return command -> {
        };
    }
}
