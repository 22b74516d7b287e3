// Stands in for an R8-merged runnable of the AppsFlyer SDK (not served; obfuscated name), made with its
// target and kind; running it does nothing here.
package com.appsflyer.internal;

public final class a_2 implements Runnable {
    public a_2(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}
