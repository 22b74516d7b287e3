// Stands in for an obfuscated view of the AppLovin SDK's repackaged ExoPlayer UI (not served), whose
// static step androidx.activity.b_2's kind 1 runs: it does nothing here.
package com.applovin.exoplayer2.ui;

public class d_2 {
    public static void a(d_2 view) {
    }
}
