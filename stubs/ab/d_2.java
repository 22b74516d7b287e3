// Stands in for Google datatransport's EventStore (R8 name ab.d_2, not served): the clean-up call
// that app.ui.callbacks.ActionCallback's merged branch runs inside the critical section.
package ab;

public interface d_2 {
    int y();
}
