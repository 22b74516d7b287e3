// Stands in for an obfuscated ironSource ad view (not served): its event listener `a`, which gets
// the view's events (b_2). No ad ever loads, so no event is sent.
package com.ironsource.sdk.k;

public class e_2 {
    public Listener a;

    public interface Listener {
        void a(b_2 event);
    }

    public static class b_2 {
    }
}
