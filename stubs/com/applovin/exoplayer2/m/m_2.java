// Stands in for the AppLovin SDK's repackaged ExoPlayer video frame-release helper (not served;
// obfuscated name): its display listener type and the hook a display change calls, which does
// nothing here.
package com.applovin.exoplayer2.m;

import android.view.Display;

public final class m_2 {
    private m_2() {}

    public static void a(m_2 helper, Display display) {}

    /** Watches the default display. */
    public static final class b_2 {
        private b_2() {}

        public interface a_2 {
            void onDefaultDisplayChanged(Display display);
        }
    }
}
