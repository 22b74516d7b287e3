package app.ui.callbacks;

import android.text.TextUtils;

import com.applovin.exoplayer2.actions.o0_2;

import events.ItemClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import app.callbacks2.TransferProgressHandler;

/**
 * Writes a remote file's content into outputFile through the session's shared output stream.
 */
public final class ExportFileTask implements Callable {
    public final DriveSession session;
    public final File outputFile;
    public final sd.a_2 driveFile;
    public final ItemClickListener callback;

    @Override
    public final Object call() {
        try {
            DriveSession session = this.session;
            File outputFile = this.outputFile;
            sd.a_2 driveFile = this.driveFile;
            ItemClickListener callback = this.callback;
            session.getClass();
            // The stream is stored on the session so that DriveViewModel can close it on a
            // CancelTransferEvent while the write is still running.
            session.outputStream = new FileOutputStream(outputFile);
            String fileName = "";
            String mimeType;
            // The google-apps document, presentation and spreadsheet types are mapped to their
            // Office Open XML types. fileName then holds that export MIME type, not a name.
            if (driveFile != null) {
                mimeType = driveFile.f;
                if (mimeType.equals("application/vnd.google-apps.document")) {
                    mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    fileName = mimeType;
                } else if (driveFile.f.equals("application/vnd.google-apps.presentation")) {
                    mimeType = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
                    fileName = mimeType;
                } else if (driveFile.f.equals("application/vnd.google-apps.spreadsheet")) {
                    mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    fileName = mimeType;
                }
            }
            // An empty fileName means none of the three types matched, and this branch writes the
            // content straight into the session stream.
            if (TextUtils.isEmpty(fileName)) {
                rd.a_2 service = session.service;
                rd.a_2.b_2 factory = service.new b_2();
                driveFile.getClass();
                rd.a_2.b_2.e_2 e_ = factory.new e_2(null);
                hd.a_2 request = e_.l;
                request.b = new TransferProgressHandler(callback, 1);
                request.c = 1000000; // 1 MB chunk size
                e_.h(session.outputStream);
                return null;
            } else {
                rd.a_2 service = session.service;
                rd.a_2.b_2 factory = service.new b_2();
                driveFile.getClass();
                factory.new d_2(fileName);
                throw null;
            }
        } catch (Throwable thrown) {
            // Rethrows any checked exception unchanged even though call() declares none. The Tasks
            // failure listener then sees the original type.
            throw newImpl(thrown);
        }
    }

    public ExportFileTask(DriveSession session, File outputFile, sd.a_2 driveFile, o0_2 callback) {
        this.session = session;
        this.outputFile = outputFile;
        this.driveFile = driveFile;
        this.callback = callback;
    }

    /**
     * T is inferred as RuntimeException, so the compiler accepts throwing a checked Throwable
     * without wrapping it. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException newImpl(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
