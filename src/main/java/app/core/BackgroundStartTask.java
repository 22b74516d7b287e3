/*
 * Task that LaunchTracker queues when the process moves to the background. It records a launch
 * with status 2, where ForegroundStartTask passes 1, using the event type fixed at 2 and the flag
 * false.
 */
package app.core;

final public class BackgroundStartTask extends Task {
    public final LaunchTracker tracker;
    public final int eventType;
    public final boolean flag;

    public BackgroundStartTask(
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
        LaunchTracker.recordLaunch(this.tracker, this.eventType, 2, z);
    }
}
