// Stands in for Firebase Remote Config's ConfigFetchHandler (not served): only its fetch response type, since
// nothing is fetched here.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    public static class FetchResponse {
    }
}
