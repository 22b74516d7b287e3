// Stands in for the Unity Ads SDK's token listener (not served): only the type is used.
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
}
