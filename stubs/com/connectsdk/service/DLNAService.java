// Stand-in for ConnectSDK (com.connectsdk, not served here): the DLNA service type.
package com.connectsdk.service;

public class DLNAService extends DeviceService {}
