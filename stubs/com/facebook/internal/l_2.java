// Stands in for the Facebook SDK's feature-check callback holder (not served; obfuscated name):
// a_2 hears whether a feature is enabled.
package com.facebook.internal;

public final class l_2 {
    private l_2() {}

    public interface a_2 {
        void e(boolean enabled);
    }
}
