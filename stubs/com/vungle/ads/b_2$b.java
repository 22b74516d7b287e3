// Stands in for an R8-renamed Vungle SDK ad class's companion (not served; obfuscated name, which the code
// spells with its `$`): its static steps b and f, which do nothing here.
package com.vungle.ads;

public final class b_2$b {
    private b_2$b() {}

    public static void b(b_2 ad, cj.w0_2 value) {
    }

    public static void f(b_2 ad) {
    }
}
