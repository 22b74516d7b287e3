/*
 * Chained executor configured with the core settings from the factory.
 */
package app.core;

import java.util.PriorityQueue;

public final class CoreExecutor extends ChainedExecutor {
    public CoreExecutor() {
        super(ExecutorFactory.create(ExecutorFactory.ExecutorType.CORE));
        new PriorityQueue<>(4, new ZeroComparator());
        new SchedulerState();
    }
}
