// Stands in for Firebase Crashlytics' (not served; R8 name) logger of its own analytics events
// through the analytics connector. Type only.
package oe;

public class e_2 {
    public e_2(de.a_2 connector) {
    }
}
