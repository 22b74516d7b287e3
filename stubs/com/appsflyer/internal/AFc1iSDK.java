// Stands in for an AppsFlyer SDK internal (not served; obfuscated name): the task its runnable starts does
// nothing here.
package com.appsflyer.internal;

public final class AFc1iSDK {
    private AFc1iSDK() {}

    public static void c(AFc1iSDK target) {
    }
}
