// Stands in for the Facebook SDK's (not served; obfuscated) feature-check holder: only its callback, told
// whether a feature is enabled.
package com.facebook.internal;

public final class l_2 {
    private l_2() {}

    public interface a_2 {
        void e(boolean enabled);
    }
}
