// Stands in for the Facebook SDK's FacebookSdk settings (not served; invented name): no app id is set.
package sdkcore;

public final class SdkSettings {
    private SdkSettings() {}

    public static String getAppId() {
        return null;
    }

    public static String getApplicationId() {
        return null;
    }
}
