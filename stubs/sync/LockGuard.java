// Stands in for Google datatransport's (not served) synchronization guard: the critical section
// that the merged app.onedrive.handlers.FolderCreateHandler implements.
package sync;

public interface LockGuard {
    interface Section {
        Object execute();
    }
}
