// Stands in for the timer thread of WhisperLink's connectivity verifier (not served); WhisperLink is not
// served here, so it has nothing to time and ends at once.
package connectivity;

public class ConnectivityThread extends Thread {
    public final VerifierTimer timer;
    public final Object callback;
    public final util.StateFlag stateFlag;

    public ConnectivityThread(VerifierTimer timer, Object callback, util.StateFlag stateFlag) {
        super("ConnectivityVerifier_Timer");
        this.timer = timer;
        this.callback = callback;
        this.stateFlag = stateFlag;
    }

    @Override
    public void run() {
    }
}
