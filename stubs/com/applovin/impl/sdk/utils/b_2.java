// Stands in for the AppLovin SDK's activity-lifecycle helper (not served; obfuscated): only its callback.
package com.applovin.impl.sdk.utils;

public final class b_2 {
    private b_2() {}

    public interface a_2 {
        void onActivityCreated(android.app.Activity activity);
    }
}
