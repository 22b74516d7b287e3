// Stands in for an obfuscated class of the AppsFlyer SDK (not served), whose static step
// androidx.activity.b_2's kind 2 runs: it does nothing here.
package com.appsflyer.internal;

public class AFa1cSDK {
    public static void d(AFa1cSDK sdk) {
    }
}
