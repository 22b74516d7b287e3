// Stands in for the Facebook SDK's on-device model task (not served; invented names): the rules and file
// a downloaded model keeps, and what runs once they are set. Nothing is downloaded here.
package segments;

import java.io.File;

public final class SegmentedDownload {
    private SegmentedDownload() {}

    public static final class Slave {
        public Part part;
        public File file;
        public Runnable onReady;
    }
}
