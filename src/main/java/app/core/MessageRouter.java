/*
 * Routes two inputs through its own background queue. Configuration updates from a ConfigSource
 * replace the stored RouterConfig. Status codes from a LaunchTracker each produce a new
 * SizeFormatter, which is passed to dispatch.
 */
package app.core;

import events.SizeFormatter;
import support.Flags;

public final class MessageRouter extends EventDispatcher<SizeFormatter> {
    public static final int DEFAULT_LIMIT = 0;
    public ConfigListener configListener;
    public RouterConfig config;

    public MessageRouter(LaunchTracker launchTracker, ConfigSource configSource) {
        this.configListener = new ConfigListener(this);
        launchTracker.addListener(new FrameListener(this));
        configSource.addListener(this.configListener);
    }

    public final class ConfigListener implements Listener {
        private final MessageRouter router;

        public ConfigListener(MessageRouter messageRouter) {
            this.router = messageRouter;
        }

        @Override
        public final void onEvent(Object event) {
            // The config is stored from a task on the router's queue, not on the caller's thread.
            this.router.enqueue(new ApplyConfigTask((RouterConfig) event));
        }

        public final class ApplyConfigTask extends BackgroundTask {
            final RouterConfig config;

            public ApplyConfigTask(RouterConfig routerConfig) {
                this.config = routerConfig;
            }

            @Override
            public final void execute() throws Exception {
                ConfigListener.this.router.config = this.config;
            }
        }
    }

    public final class FrameListener implements Listener {
        private final MessageRouter router;

        public FrameListener(MessageRouter messageRouter) {
            this.router = messageRouter;
        }

        @Override
        public final void onEvent(Object event) {
            // Each status code becomes its own task, so one SizeFormatter is dispatched per event
            // received.
            this.router.enqueue(new ProcessFrameTask((StatusCode) event));
        }

        public final class ProcessFrameTask extends BackgroundTask {
            final StatusCode status;

            public ProcessFrameTask(StatusCode statusCode) {
                this.status = statusCode;
            }

            @Override
            public final void execute() throws Exception {
                SizeFormatter event;
                // Flags.has tests the status code against 1. Both branches build a new
                // SizeFormatter, and that object is then dispatched.
                if (Flags.has(this.status.code, 1)) {
                    RouterConfig current = FrameListener.this.router.config;
                    event = new SizeFormatter();
                } else {
                    RouterConfig current = FrameListener.this.router.config;
                    event = new SizeFormatter();
                }
                int limit = MessageRouter.DEFAULT_LIMIT;
                FrameListener.this.router.dispatch(event);
            }
        }
    }
}
