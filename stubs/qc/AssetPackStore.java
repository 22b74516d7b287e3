// Stands in for Play Core 1.x's asset pack store (not served; R8-renamed): only its logger, which logs
// nothing here.
package qc;

public final class AssetPackStore {
    public static final Logger logger = new Logger();

    private AssetPackStore() {}

    public static final class Logger {
        public void error(String message) {
        }
    }
}
