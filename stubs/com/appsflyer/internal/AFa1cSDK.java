// Stands in for the AppsFlyer SDK's (not served; obfuscated) core: the step told that a remote-config
// update finished (g) and the one androidx.activity.b_2's kind 2 runs (d), which do nothing here.
package com.appsflyer.internal;

public class AFa1cSDK {
    public static void g(AFa1cSDK sdk, AFe1kSDK result) {
    }

    public static void d(AFa1cSDK sdk) {
    }
}
