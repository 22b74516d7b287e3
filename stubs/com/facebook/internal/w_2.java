// Stands in for the Facebook SDK's logger (not served; obfuscated name): it logs nothing.
package com.facebook.internal;

public final class w_2 {
    private w_2() {}

    public static final class a_2 {
        private a_2() {}

        public static void b(sdk.LogCategory category, String tag, String format, Object... args) {
        }
    }
}
