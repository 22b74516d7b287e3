// Stands in for Firebase Cloud Messaging's (not served; R8 name) topic-sync runner: whether a sync
// is scheduled, its store and its start, which starts nothing here.
package tf;

public class f0_2 {
    public final Store h = new Store();
    public boolean g;

    public void f(long delaySeconds) {
    }

    public static class Store {
        /** The pending operation, or null when there is none. */
        public Object a() {
            return null;
        }
    }
}
