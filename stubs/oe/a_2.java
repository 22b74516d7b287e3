// Stands in for Firebase Crashlytics' (not served; R8 name) analytics event logger: logs nothing here.
package oe;

import android.os.Bundle;

public interface a_2 {
    void a(Bundle params);
}
