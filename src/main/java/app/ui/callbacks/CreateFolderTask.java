package app.ui.callbacks;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Creates a folder named folderName and returns the created record. A null result becomes an
 * IOException instead of reaching the caller.
 */
public final class CreateFolderTask implements Callable {
    public final DriveSession session;
    public final String parentId;
    public final String folderName;

    @Override
    public final Object call() throws IOException {
        DriveSession session = this.session;
        String parentId = this.parentId;
        String folderName = this.folderName;
        session.getClass();
        // The only constructor sets parentId to null, so the folder is always placed under "root".
        List list = parentId == null ? Collections.singletonList("root") : Collections.singletonList(parentId);
        sd.a_2 record = new sd.a_2();
        record.h = list;
        // This MIME type is what marks the record as a folder rather than a file.
        record.f = "application/vnd.google-apps.folder";
        record.g = folderName;
        rd.a_2 service = session.service;
        rd.a_2.b_2 factory = service.new b_2();
        sd.a_2 created = factory.new b_3(record).f();
        if (created == null) {
            throw new IOException("Null result when requesting file creation.");
        }
        return created;
    }

    public CreateFolderTask(DriveSession session, String folderName) {
        this.session = session;
        this.parentId = null;
        this.folderName = folderName;
    }
}
