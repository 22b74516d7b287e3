// Stands in for the AppsFlyer SDK's (not served; obfuscated) remote-config update result. Type only.
package com.appsflyer.internal;

public class AFe1kSDK {
}
