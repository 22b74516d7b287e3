// Stands in for an R8-renamed class of an SDK that is not served (merged into
// com.applovin.exoplayer2.d.e0): its static step b, which does nothing here.
package cj;

public class l_2 {
    public static void b(l_2 target, w0_2 value) {
    }
}
