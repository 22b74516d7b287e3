// Stands in for the Facebook SDK's attribution identifiers (not served; obfuscated name): none are found.
package com.facebook.internal;

import android.content.Context;

public final class a_2 {
    private a_2() {}

    /** The attribution id; here none. */
    public String a() {
        return null;
    }

    public static final class a_3 {
        private a_3() {}

        public static a_2 a(Context context) {
            return null;
        }
    }
}
