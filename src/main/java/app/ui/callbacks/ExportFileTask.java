/*
 * Writes one Drive file to outputFile on the calling thread. The stream is stored in
 * session.outputStream, where a cancel event can close it. Docs, Slides and Sheets are then
 * exported as Word, PowerPoint and Excel files. Other types are downloaded as stored, with
 * progress sent to callback. Any Throwable leaves call() unchecked through newImpl, so the Tasks
 * failure listener receives it unwrapped.
 */
package app.ui.callbacks;

import android.text.TextUtils;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

import events.ItemClickListener;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import app.callbacks2.TransferProgressHandler;

public final class ExportFileTask implements Callable {
    public final DriveSession session;
    public final java.io.File outputFile;
    public final File driveFile;
    public final ItemClickListener callback;

    @Override
    public final Object call() {
        try {
            DriveSession session = this.session;
            java.io.File outputFile = this.outputFile;
            File driveFile = this.driveFile;
            ItemClickListener callback = this.callback;
            session.getClass();
            // Opening the stream creates or truncates outputFile before any request, so a failed
            // request leaves an empty or partial file.
            session.outputStream = new FileOutputStream(outputFile);
            // fileName carries the export MIME type here; it stays "" for other types, and ""
            // selects the plain download.
            String fileName = "";
            String mimeType;
            // A null driveFile also leaves it "", and the download branch then throws at
            // driveFile.getClass().
            if (driveFile != null) {
                mimeType = driveFile.getMimeType();
                if (mimeType.equals("application/vnd.google-apps.document")) {
                    mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    fileName = mimeType;
                } else if (driveFile.getMimeType().equals("application/vnd.google-apps.presentation")) {
                    mimeType = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
                    fileName = mimeType;
                } else if (driveFile.getMimeType().equals("application/vnd.google-apps.spreadsheet")) {
                    mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    fileName = mimeType;
                }
            }
            if (TextUtils.isEmpty(fileName)) {
                Drive.Files factory = session.service.files();
                driveFile.getClass();
                Drive.Files.Get e_ = factory.get(driveFile.getId());
                e_.getMediaHttpDownloader().setProgressListener(new TransferProgressHandler(callback, 1));
                // Each ranged request fetches up to 1,000,000 bytes, so a 2.5 MB file takes three
                // requests.
                e_.getMediaHttpDownloader().setChunkSize(1000000); // 1 MB chunk size
                e_.executeMediaAndDownloadTo(session.outputStream);
                return null;
            } else {
                Drive.Files factory = session.service.files();
                driveFile.getClass();
                // google-apps files have no content of their own: they are exported as Office files
                factory.export(driveFile.getId(), fileName).executeMediaAndDownloadTo(session.outputStream);
                return null;
            }
        } catch (Throwable thrown) {
            throw newImpl(thrown);
        }
    }

    public ExportFileTask(DriveSession session, java.io.File outputFile, File driveFile, ItemClickListener callback) {
        this.session = session;
        this.outputFile = outputFile;
        this.driveFile = driveFile;
        this.callback = callback;
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked IOException passes without
     * a throws clause; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException newImpl(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
