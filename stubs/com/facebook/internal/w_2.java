// Stands in for the Facebook SDK's logger (not served; obfuscated name): a_2.a and a_2.b log a message
// for a logging behaviour, which logs nothing here.
package com.facebook.internal;

public final class w_2 {
    private w_2() {}

    public static final class a_2 {
        private a_2() {}

        public static void a(s8.a0_2 behavior, String tag, String message) {
        }

        public static void b(sdk.LogCategory category, String tag, String format, Object... args) {
        }
    }
}
