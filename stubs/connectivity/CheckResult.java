// Stands in for a result of WhisperLink's device checker (not served).
package connectivity;

public class CheckResult {
    public boolean done;

    public boolean isDone() {
        return done;
    }
}
