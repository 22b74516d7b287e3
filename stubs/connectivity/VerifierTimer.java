// Stands in for the timer of WhisperLink's connectivity verifier (not served): its thread, state and pending
// work.
package connectivity;

import java.util.ArrayList;

public class VerifierTimer {
    public final util.StateFlag stateFlag = new util.StateFlag();
    public final ArrayList pending = new ArrayList();
    public final Object callback;
    public Thread thread;

    public VerifierTimer(Object callback) {
        this.callback = callback;
    }
}
