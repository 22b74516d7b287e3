// Stands in for WhisperLink's state of a worker thread as its discovery manager names it (not served).
package util;

public class StateFlag {
    public int state;
    public boolean stopping;

    public synchronized void setState(int state, boolean stopping) {
        this.state = state;
        this.stopping = stopping;
    }
}
