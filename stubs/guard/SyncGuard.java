// Stands in for Google datatransport's SynchronizationGuard (not served; invented name): only the work it
// runs in its critical section.
package guard;

public interface SyncGuard {
    interface GuardedWork<T> {
        T execute();
    }
}
