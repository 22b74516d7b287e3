/*
 * Executor whose direct-run path records itself in a per-thread slot while the task runs. tryRun
 * saves the slot's prior value, installs this executor, delegates along the parent chain, and
 * restores the prior value whether the run returns or throws, so nested runs on one thread unwind
 * to the right executor.
 */
package app.core;

import java.util.concurrent.Future;

public class ChainedExecutor extends SerialExecutor {
    public static final ThreadLocal<ChainedExecutor> current = new ThreadLocal<>();

    public ChainedExecutor(ExecutorConfig executorConfig) {
        super(executorConfig, false);
    }

    @Override
    public final Future<Void> submit(Runnable runnable) {
        return super.submit(runnable);
    }

    @Override
    public final boolean tryRun(Runnable runnable) {
        ThreadLocal<ChainedExecutor> threadLocal;
        ChainedExecutor previous;
        synchronized (this) {
            threadLocal = current;
            previous = threadLocal.get();
            threadLocal.set(this);
            Thread.currentThread();
        }
        try {
            // offers the task up the parent chain and runs it here when no parent takes it
            BaseExecutor executor = this.parent;
            while (true) {
                if (executor == null) {
                    runnable.run();
                    break;
                }
                if (executor.tryRun(runnable)) {
                    break;
                }
                executor = executor.parent;
            }
        } catch (Throwable e) {
            synchronized (this) {
                current.set(previous);
            }
            throw e;
        }
        synchronized (this) {
            threadLocal.set(previous);
        }
        // Reports success in every case, since the task ran either in an ancestor or here.
        return true;
    }
}
