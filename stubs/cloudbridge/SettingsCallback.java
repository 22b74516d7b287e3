// Stands in for the Facebook SDK's callback of the cloudbridge settings request (not served; invented
// name): no response ever reaches it.
package cloudbridge;

public final class SettingsCallback implements sdk.ApiRequest.Callback {
}
