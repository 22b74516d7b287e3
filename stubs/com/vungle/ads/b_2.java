// Stands in for an R8-renamed Vungle SDK ad class (not served): its impression report.
package com.vungle.ads;

import android.view.View;

public class b_2 {
    public static void e(b_2 ad, View view) {
    }

    // Its click report (dalvino.BackClickListener's last branch); nothing is sent
    public static void d(b_2 ad, View view) {
    }

    // Another click report (app.callbacks2.ClickDispatcher's last branch); nothing is sent
    public static void f(b_2 ad, View view) {
    }
}
