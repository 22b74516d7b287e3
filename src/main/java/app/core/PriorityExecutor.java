/*
 * Abstract executor linked into a chain of parents; subclasses decide through tryRun whether to
 * take a task and through submit how to queue one. QueuedTask wraps a Runnable as a FutureTask. On
 * its first run it offers itself to its owner and then to each parent in turn, and runs itself if
 * none accepts.
 */
package app.core;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public abstract class PriorityExecutor {
    /**
     * Identity with this task makes a QueuedTask start in state 0, which run executes directly
     * without any handoff.
     */
    public static Runnable NO_OP_TASK = () -> {};
    public final PriorityExecutor parent;
    public final boolean fifo;
    public final boolean serial;

    /**
     * serial is taken from the parent, so a root executor always has it false.
     */
    public PriorityExecutor(ParentExecutor parentExecutor, boolean fifo) {
        boolean parentSerial = parentExecutor == null ? false : parentExecutor.serial;
        this.parent = parentExecutor;
        this.fifo = fifo;
        this.serial = parentSerial;
    }

    public abstract void finish(Runnable task);

    public abstract Future<Void> submit(Runnable task);

    public abstract boolean tryRun(Runnable task);

    public class QueuedTask extends FutureTask<Void> {
        public final PriorityExecutor owner = PriorityExecutor.this;
        // 0: no-op task, 1: ready, 2: being handed to an executor
        public int state;

        public QueuedTask(Runnable runnable) {
            super(runnable, null);
            if (runnable == PriorityExecutor.NO_OP_TASK) {
                this.state = 0;
                return;
            }
            this.state = 1;
        }

        @Override
        public final synchronized boolean cancel(boolean mayInterrupt) {
            super.cancel(mayInterrupt);
            return true;
        }

        @Override
        public final synchronized void run() {
            // State 2 is set before the handoff so the recursive run below executes the task
            // instead of offering it again. For example, with no taker and no parent, run calls
            // itself, sees state 2 and falls to super.run; the lock is re-entrant.
            if (this.state == 1) {
                this.state = 2;
                // Offer the task to the owner, then up the parent chain; run it here if nobody takes it
                if (!this.owner.tryRun(this)) {
                    PriorityExecutor parentExecutor = this.owner.parent;
                    while (true) {
                        if (parentExecutor == null) {
                            this.run();
                            break;
                        }
                        if (parentExecutor.tryRun(this)) {
                            break;
                        }
                        parentExecutor = parentExecutor.parent;
                    }
                }
                // After the handoff the task goes back to ready, so a later run offers it again.
                this.state = 1;
                return;
            }
            super.run();
        }
    }
}
