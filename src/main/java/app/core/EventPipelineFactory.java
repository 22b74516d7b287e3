/*
 * Builds a five-stage event pipeline in which each stage is constructed around the one before it:
 * base dispatcher, frame collector, batch stage, session hub, deferred reporter. Each constructor
 * needs its predecessor, so they must be built in this order.
 */
package app.core;

public final class EventPipelineFactory {
    public EventDispatcher2 baseStage;
    public FrameCollector filterStage;
    public BatchStage batchStage;
    public SessionEventHub dispatchStage;
    public DeferredReporter mainStage;

    public EventPipelineFactory() {
        baseStage = new EventDispatcher2();
        filterStage = new FrameCollector(baseStage);
        batchStage = new BatchStage(filterStage);
        dispatchStage = new SessionEventHub(batchStage);
        mainStage = new DeferredReporter(dispatchStage);
    }
}
