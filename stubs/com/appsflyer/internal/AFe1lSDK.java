// Stands in for the AppsFlyer SDK's (not served; obfuscated) remote-config update listener.
package com.appsflyer.internal;

public interface AFe1lSDK {
    void onRemoteConfigUpdateFinished(AFe1kSDK result);
}
