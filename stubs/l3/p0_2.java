// Stands in for Firebase Crashlytics' (not served; R8 name) logger: logs nothing here.
package l3;

public class p0_2 {
    public static final p0_2 b = new p0_2();

    public void b(String message) {
    }

    public void d(String message, Throwable error) {
    }
}
