// Stands in for an R8-renamed Vungle SDK class (not served) that the code names by its binary name
// b_2$b: its static step b, which does nothing here.
package com.vungle.ads;

public class b_2$b {
    public static void b(b_2 ad, cj.w0_2 value) {
    }
}
