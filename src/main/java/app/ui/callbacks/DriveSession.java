package app.ui.callbacks;

import java.io.FileOutputStream;

/**
 * Holds the shared service and the stream of the current export. DriveViewModel reads the static
 * instance when it is constructed.
 */
public final class DriveSession {
    public static DriveSession instance;
    public FileOutputStream outputStream;
    public final rd.a_2 service;

    public DriveSession(rd.a_2 service) {
        this.service = service;
    }

    /**
     * Maps the three google-apps types to the extension of their Office export. A null record or
     * any other type gets no extension.
     */
    public static String getExtension(sd.a_2 record) {
        if (record == null) {
            return "";
        }
        if (record.f.equals("application/vnd.google-apps.document")) {
            return ".docx";
        }
        if (record.f.equals("application/vnd.google-apps.presentation")) {
            return ".pptx";
        }
        if (record.f.equals("application/vnd.google-apps.spreadsheet")) {
            return ".xlsx";
        }
        return "";
    }
}
