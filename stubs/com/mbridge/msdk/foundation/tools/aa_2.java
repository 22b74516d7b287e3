// Stands in for Mintegral's (not served; obfuscated) log tool: a(tag, message) writes a debug line.
package com.mbridge.msdk.foundation.tools;

public final class aa_2 {
    private aa_2() {}

    public static void a(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
