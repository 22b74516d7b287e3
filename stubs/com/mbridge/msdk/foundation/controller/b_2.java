// Stands in for Mintegral's (not served; obfuscated) SDK controller: it holds no context, since the SDK never starts here.
package com.mbridge.msdk.foundation.controller;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 d() {
        return INSTANCE;
    }

    public android.content.Context g() {
        return null;
    }
}
