// Stands in for Google datatransport's SynchronizationGuard (R8 name bb.b_2, not served): the
// critical section that app.ui.callbacks.ActionCallback's merged clean-up branch implements.
package bb;

public interface b_2 {
    interface a_2<T> {
        T execute();
    }
}
