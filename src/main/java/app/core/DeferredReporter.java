/*
 * Reporter that hands each payload to the dispatcher's handle method on an asynchronous task
 * instead of on the caller's thread.
 */
package app.core;

public final class DeferredReporter extends DispatcherBase {
    public DeferredReporter(SessionEventHub eventSink) {
        super(eventSink);
    }

    @Override
    public final void report(ReportPayload payload) {
        this.runAsync(new Task() {
            @Override
            public final void run() {
                DeferredReporter.this.handle(payload);
            }
        });
    }
}
