// Stands in for the Unity Ads SDK's implementation (not served; its method's name is obfuscated): asking it
// for a token for a listener does nothing here.
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsTokenListener;

public final class UnityAdsImplementation {
    private UnityAdsImplementation() {}

    public static void a(IUnityAdsTokenListener listener) {
    }
}
