/*
 * Creates an empty marker file named markerName inside the CrashDirectory's path. A failure to
 * create it is logged, not thrown.
 */
package app.core;

import android.util.Log;

import java.io.File;
import java.io.IOException;

import crash.CrashDirectory;

/**
 * A marker file created to signal that a particular condition occurred.
 */
public final class CrashMarker {

    public static CrashMarker instance;
    public String markerName;
    public CrashDirectory directory;

    public CrashMarker(CrashDirectory directory, String markerName) {
        this.markerName = markerName;
        this.directory = directory;
    }

    /**
     * createNewFile leaves an existing marker untouched, so calling this again does not fail.
     */
    public final void createMarker() {
        try {
            CrashDirectory directory = this.directory;
            String markerName = this.markerName;
            new File(directory.path, markerName).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics",
                    android.support.v4.media.b_2.e("Error creating marker: ").append(this.markerName).toString(), e);
        }
    }

    /**
     * Leaves both fields null, so they must be assigned before createMarker, which reads
     * directory.path.
     */
    public CrashMarker() {
    }
}
