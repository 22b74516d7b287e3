// Stands in for ironSource's (not served; obfuscated) test suite piece that androidx.activity.b_2's
// kind 4 clears: the view it shows (c) and the screen that holds it (a). Nothing shows it here.
package com.ironsource.mediationsdk.testSuite;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class a_2 {
    public WeakReference<Host> a = new WeakReference<>(null);
    public ViewGroup c;

    // The screen the view was added to
    public static class Host {
        public ViewGroup container;
    }
}
