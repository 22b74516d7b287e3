// Stands in for Mintegral's (not served; obfuscated) screen-unit helper: dp to pixels by the context's density.
package com.mbridge.msdk.foundation.tools;

public final class af_2 {
    private af_2() {}

    public static int b(android.content.Context context, float dp) {
        float density = context == null ? 1f : context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
