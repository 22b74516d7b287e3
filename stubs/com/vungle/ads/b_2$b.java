// Stands in for an R8-renamed Vungle SDK ad class's companion (not served; obfuscated name, which the code
// spells with its `$`): the ad's task its runnable starts does nothing here.
package com.vungle.ads;

public final class b_2$b {
    private b_2$b() {}

    public static void f(b_2 ad) {
    }
}
