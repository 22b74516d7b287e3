// Stand-in for ConnectSDK (com.connectsdk, not served here): the session of launched media.
package com.connectsdk.service.sessions;

public class LaunchSession {}
