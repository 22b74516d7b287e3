// Stands in for the checker thread of WhisperLink's connectivity verifier (not served); WhisperLink is not
// served here, so it reaches no device and ends at once.
package connectivity;

import java.util.concurrent.BlockingQueue;

public class CheckThread extends Thread {
    public final DeviceChecker checker;
    public final BlockingQueue queue;
    public final util.StateFlag stateFlag;
    public final Object callback;

    public CheckThread(DeviceChecker checker, BlockingQueue queue, util.StateFlag stateFlag, Object callback) {
        super("ConnectivityVerifier_Check");
        this.checker = checker;
        this.queue = queue;
        this.stateFlag = stateFlag;
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
