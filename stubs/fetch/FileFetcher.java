// Stands in for the Facebook SDK's model-file download (not served; invented name): only its callback,
// told the downloaded file. No file is downloaded here.
package fetch;

import java.io.File;

public final class FileFetcher {
    private FileFetcher() {}

    public interface Callback {
        void onFileReady(File f);
    }
}
