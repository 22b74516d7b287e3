// Stands in for Pangle's (not served; obfuscated) dynamic ad-express layout node: only its type and name.
package com.bytedance.sdk.component.adexpress.dynamic.b;

public final class h_2 {
    public a_2 j() {
        return new a_2();
    }

    public static final class a_2 {
        public String b() {
            return null;
        }
    }
}
