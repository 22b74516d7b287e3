/*
 * Executor that keeps a FIFO queue of QueuedTasks. submit enqueues a task and drains the queue,
 * tryStart hands a task to the parent or runs it inline, and finish clears the active task and
 * drains again. Wrapped tasks call finish from done, so in non-fifo mode the end of one task
 * starts the next.
 */
package app.core;

import java.util.LinkedList;
import java.util.concurrent.Future;

public class SerialExecutor extends PriorityExecutor {
    /**
     * The task most recently handed on; in non-fifo mode a non-null value holds back the rest of
     * the queue.
     */
    public PriorityExecutor.QueuedTask active;
    public final LinkedList queue = new LinkedList<>();

    public SerialExecutor(ParentExecutor parent, boolean fifo) {
        super(parent, fifo);
    }

    // With fifo set every pending task is handed on; otherwise only one task is active at a time
    private synchronized void drainQueue() {
        if (this.fifo) {
            while (this.queue.size() > 0) {
                QueuedTask task = (QueuedTask) this.queue.remove();
                // Tasks already done, for example cancelled ones, are dropped without being
                // started.
                if (!task.isDone()) {
                    this.active = task;
                    // The tryStart shown always returns true, so the re-queue path is only taken
                    // when a subclass overrides it.
                    if (!this.tryStart(task)) {
                        this.active = null;
                        this.queue.addFirst(task);
                        return;
                    }
                }
            }
        } else if (this.active == null && this.queue.size() > 0) {
            QueuedTask task = (QueuedTask) this.queue.remove();
            if (!task.isDone()) {
                this.active = task;
                if (!this.tryStart(task)) {
                    this.active = null;
                    this.queue.addFirst(task);
                }
            }
        }
    }

    @Override
    public final void finish(Runnable runnable) {
        synchronized (this) {
            QueuedTask task = this.active;
            if (task == runnable) {
                this.active = null;
            }
        }
        this.drainQueue();
    }

    @Override
    public Future<Void> submit(Runnable runnable) {
        QueuedTask task;
        // A QueuedTask passed in directly is queued as it is and gets no done hook calling this
        // executor's finish.
        if ((runnable instanceof QueuedTask)) {
            task = (QueuedTask) runnable;
        } else {
            task = new QueuedTask(runnable) {
                @Override
                public final void done() {
                    // FutureTask calls done on completion or cancellation, which frees the slot
                    // and starts the next queued task.
                    SerialExecutor.this.finish(this);
                }
            };
        }

        // With no parent, tryStart runs the task on the submitting thread while this lock is held;
        // done then re-enters finish on the same thread.
        synchronized (this) {
            this.queue.add(task);
            this.drainQueue();
        }

        return task;
    }

    /**
     * Submits to the parent if there is one, else runs the task here, and returns true either way.
     */
    public boolean tryStart(QueuedTask task) {
        PriorityExecutor parent = this.parent;
        if (parent != null) {
            parent.submit(task);
        } else {
            task.run();
        }
        return true;
    }

    @Override
    public boolean tryRun(Runnable runnable) {
        return false;
    }
}
