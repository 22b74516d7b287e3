// Stands in for WhisperLink's connectivity verifier (not served): a timer thread and a device checker thread
// that the discovery manager starts, and the discovery manager they report to.
package connectivity;

public class ConnectivityVerifier {
    public final Object manager;
    public final VerifierTimer timer;
    public final DeviceChecker deviceChecker;
    public boolean started;

    public ConnectivityVerifier(Object manager) {
        this.manager = manager;
        this.timer = new VerifierTimer(manager);
        this.deviceChecker = new DeviceChecker(manager);
    }
}
