// Stands in for the Facebook SDK's FeatureManager (not served; R8 names its members a): a feature
// check answers through its callback. No feature is enabled here, so the callback hears false.
package com.facebook.internal;

public final class FeatureManager {
    public static final FeatureManager a = new FeatureManager();

    public static void a(Callback callback, Feature feature) {
        callback.e(false);
    }

    public enum Feature {
        CrashReport,
        ErrorReport,
        AnrReport
    }

    public interface Callback {
        void e(boolean enabled);
    }
}
