// Stands in for Google datatransport's (not served; invented name) worker whose store the merged
// app.callbacks2.CallbackHandler's guarded block resets: it keeps nothing here.
package transport;

public class SyncWorker {
    public final Store store = new Store();

    public static class Store {
        public void reset() {
        }
    }
}
