// Stands in for the Unity Ads SDK's web-view bridge invocation (not served): only the type is used.
package com.unity3d.services.core.webview.bridge;

public class Invocation {
}
