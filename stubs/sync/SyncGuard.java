// Stands in for Google datatransport's (not served; invented name) synchronization guard: the
// guarded block that the merged app.callbacks2.CallbackHandler implements. Nothing runs it here.
package sync;

public interface SyncGuard {
    interface GuardedBlock {
        Object execute();
    }
}
