// Stands in for the Unity Ads SDK's web-view bridge callback invoker (not served): what is handed an
// invocation whose callback is due.
package com.unity3d.services.core.webview.bridge;

public interface IInvocationCallbackInvoker {
    void invokeCallback(Invocation invocation);
}
