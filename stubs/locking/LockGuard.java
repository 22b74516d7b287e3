// Stands in for Google datatransport's SynchronizationGuard (not served), under the name the R8-merged
// lambdas of com/applovin/exoplayer2/e/b use: only its critical-section type.
package locking;

public final class LockGuard {
    private LockGuard() {}

    /** Work run while the guard is held. */
    public interface CriticalBlock {
        Object execute();
    }
}
