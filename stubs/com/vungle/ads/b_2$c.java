// Stands in for an R8-renamed Vungle SDK class (not served) that the code names by its binary name
// b_2$c: a sets a loaded image on a view, which does nothing here.
package com.vungle.ads;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class b_2$c {
    public static void a(ImageView view, Bitmap bitmap) {
    }
}
