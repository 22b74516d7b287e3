/*
 * Task that LaunchTracker queues when the process enters the foreground. It records a launch with
 * status 1, where BackgroundStartTask passes 2, using the event type fixed at 2 and the flag
 * false.
 */
package app.core;

final public class ForegroundStartTask extends Task {
    public final LaunchTracker tracker;
    public final int eventType;
    public final boolean flag;

    public ForegroundStartTask(
            LaunchTracker launchTracker
    ) {
        super();
        this.tracker = launchTracker;
        this.eventType = 2;
        this.flag = false;
    }

    @Override
    public final void run() throws Exception {
        androidx.fragment.app.w0_2.q(this.eventType);
        boolean z = this.flag;
        LaunchTracker.recordLaunch(this.tracker, this.eventType, 1, z);
    }
}
