// Stands in for the Facebook SDK's app-event store (not served; obfuscated name): a reads the stored
// events (none) and b writes them back, which keeps nothing here.
package com.facebook.appevents;

import java.util.List;

public final class f_2 {
    private f_2() {}

    public static Store a() {
        return new Store();
    }

    public static void b(Store store) {
    }

    // The events read from the store; adding keeps nothing.
    public static final class Store {
        public void a(a_2 key, List<d_2> events) {
        }
    }
}
