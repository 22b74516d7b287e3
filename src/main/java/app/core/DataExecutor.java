/*
 * Chained executor configured with the data-processor settings from the factory.
 */
package app.core;

public final class DataExecutor extends ChainedExecutor {
    public DataExecutor() {
        super(ExecutorFactory.create(ExecutorFactory.ExecutorType.DATA_PROCESSOR));
    }
}
