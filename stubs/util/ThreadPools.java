// Stands in for WhisperLink's thread helpers (not served): named threads.
package util;

import java.util.concurrent.ThreadFactory;

public final class ThreadPools {
    private ThreadPools() {
    }

    // Runs the work on a new thread of that name.
    public static void executeNamed(Runnable work, String name) {
        new Thread(work, name).start();
    }

    public static final class NamedThreadFactory implements ThreadFactory {
        private final String name;

        public NamedThreadFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(Runnable work) {
            return new Thread(work, name);
        }
    }
}
