// Stands in for the Unity Ads SDK's web-view bridge instances (not served; its method's name is obfuscated):
// invoking an invocation's callback does nothing here.
package com.unity3d.services.core.webview.bridge;

public final class SharedInstances {
    private SharedInstances() {}

    public static void a(Invocation invocation) {
    }
}
