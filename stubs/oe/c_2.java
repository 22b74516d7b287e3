// Stands in for Firebase Crashlytics' (not served; R8 name) analytics logger set over another with a
// time unit; it logs nothing here.
package oe;

import android.os.Bundle;
import java.util.concurrent.TimeUnit;

public class c_2 implements a_2 {
    public c_2(e_2 logger, TimeUnit unit) {
    }

    @Override
    public void a(Bundle params) {
    }
}
