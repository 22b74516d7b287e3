// Stands in for the AppsFlyer SDK's (not served; obfuscated) core: the step told that a remote-config
// update finished, which does nothing here.
package com.appsflyer.internal;

public class AFa1cSDK {
    public static void g(AFa1cSDK sdk, AFe1kSDK result) {
    }
}
