// Stands in for Firebase common's thread factory (served, but package-private with private fields, so
// it has no public name; R8-renamed): e the threads' priority, f their StrictMode policy (none).
package le;

import android.os.StrictMode;

public class a_2 {
    public int e;
    public StrictMode.ThreadPolicy f;
}
