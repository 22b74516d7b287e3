// Stands in for ironSource's (not served; obfuscated) string hasher: it is not available here, so callers
// take their own fallback.
package com.ironsource.sdk.utils;

public final class c_2 {
    private c_2() {}

    public static String a(String content) {
        throw new UnsupportedOperationException("ironSource is not served");
    }
}
