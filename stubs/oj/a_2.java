// Stands in for an R8-renamed class of an SDK that is not served (merged into
// com.applovin.exoplayer2.d.e0): its static step a, which does nothing here.
package oj;

public class a_2 {
    public static void a(a_2 target, q0.a_2 value) {
    }
}
