package app.ui.callbacks;

import com.google.api.services.drive.model.File;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Builds a record carrying only the new name for driveFile. A null driveFile fails at getClass()
 * before any request is built.
 */
public final class FileRequestTask implements Callable {
    public final DriveSession session;
    public final String fileName;
    public final File driveFile;

    @Override
    public final Object call() throws IOException {
        DriveSession session = this.session;
        String fileName = this.fileName;
        File driveFile = this.driveFile;
        session.getClass();

        File record = new File();
        record.setName(fileName);
        driveFile.getClass();
        // Only the name is sent, so the rest of the file is left as it is; returns the renamed file.
        return session.service.files().update(driveFile.getId(), record).execute();
    }

    public FileRequestTask(DriveSession session, String fileName, File driveFile) {
        this.session = session;
        this.fileName = fileName;
        this.driveFile = driveFile;
    }
}
