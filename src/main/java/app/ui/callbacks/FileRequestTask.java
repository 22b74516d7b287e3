package app.ui.callbacks;

import java.util.concurrent.Callable;

/**
 * Builds a record carrying only the new name for driveFile. A null driveFile fails at getClass()
 * before any request is built.
 */
public final class FileRequestTask implements Callable {
    public final DriveSession session;
    public final String fileName;
    public final sd.a_2 driveFile;

    @Override
    public final Object call() {
        DriveSession session = this.session;
        String fileName = this.fileName;
        sd.a_2 driveFile = this.driveFile;
        session.getClass();

        sd.a_2 record = new sd.a_2();
        record.g = fileName;
        rd.a_2 service = session.service;
        rd.a_2.b_2 factory = service.new b_2();
        driveFile.getClass();
        factory.new g_2(record);
        throw null;
    }

    public FileRequestTask(DriveSession session, String fileName, sd.a_2 driveFile) {
        this.session = session;
        this.fileName = fileName;
        this.driveFile = driveFile;
    }
}
