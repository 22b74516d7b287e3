/*
 * Holds the Drive service client and a shared static instance that DriveViewModel picks up when it
 * is built. It also holds the output stream of the export in progress, so a cancel event can close
 * it.
 */
package app.ui.callbacks;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

import java.io.FileOutputStream;

public final class DriveSession {
    public static DriveSession instance;
    public FileOutputStream outputStream;
    public final Drive service;

    public DriveSession(Drive service) {
        this.service = service;
    }

    /**
     * A null record gives ""; the three google-apps types get the Office extension that
     * ExportFileTask exports them as.
     */
    public static String getExtension(File record) {
        if (record == null) {
            return "";
        }
        if (record.getMimeType().equals("application/vnd.google-apps.document")) {
            return ".docx";
        }
        if (record.getMimeType().equals("application/vnd.google-apps.presentation")) {
            return ".pptx";
        }
        if (record.getMimeType().equals("application/vnd.google-apps.spreadsheet")) {
            return ".xlsx";
        }
        return "";
    }
}
