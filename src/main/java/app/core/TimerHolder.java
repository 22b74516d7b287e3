/*
 * Holds an optional timer that HttpRequestTask cancels once a response code arrives; cancelling
 * clears the field, so repeated calls do nothing.
 */
package app.core;

import java.util.Timer;

public final class TimerHolder {
    public Timer timer;

    public TimerHolder(HttpRequestTask task) {
    }

    public final synchronized void cancelTimer() {
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
            this.timer = null;
        }
    }
}
