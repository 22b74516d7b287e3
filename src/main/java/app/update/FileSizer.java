/*
 * Computes the byte size of a file, or of a whole directory tree by recursion; directorySize is
 * static and needs no instance.
 */
package app.update;

import android.content.Context;

import java.io.File;

public final class FileSizer {

    public final Context context;

    public FileSizer(Context context) {
        this.context = context;
    }

    public static long directorySize(File dir) {
        // Plain files and paths that do not exist report File.length, which is 0 for a missing
        // file.
        if (!dir.isDirectory()) {
            return dir.length();
        }

        File[] files = dir.listFiles();
        // listFiles returns null on an I/O error, and that case counts as size 0.
        if (files != null) {
            long size = 0;
            for (File file : files) {
                // directorySize may call itself if file is a subdirectory
                size += directorySize(file);
            }
            return size;
        } else {
            return 0;
        }
    }
}
