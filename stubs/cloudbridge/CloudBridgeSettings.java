// Stands in for the Facebook SDK's Conversions API (cloudbridge) settings (not served; invented name): only
// its log tag.
package cloudbridge;

public final class CloudBridgeSettings {
    public static String tag = "CloudBridgeSettings";

    private CloudBridgeSettings() {}
}
