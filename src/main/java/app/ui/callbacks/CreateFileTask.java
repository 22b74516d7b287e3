/*
 * Copies a Drive file into one parent folder under a new name, blocking until done, so it runs on
 * an executor through Tasks.call. It first reads the source file to learn its MIME type. It then
 * builds new metadata with the parent, that type and fileName, and issues files().copy.
 */
package app.ui.callbacks;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class CreateFileTask implements Callable {
    public final DriveSession session;
    public final String parentId;
    public final String fileId;
    public final String fileName;

    @Override
    public final Object call() throws IOException {
        DriveSession session = this.session;
        String parent = this.parentId;
        String fileId = this.fileId;
        String fileName = this.fileName;
        session.getClass();

        // A null parentId places the copy under "root"; pasteFile already passes "root" itself
        // when no folder is chosen.
        List list = parent == null ? Collections.singletonList("root") : Collections.singletonList(parent);
        Drive.Files factory = session.service.files();
        File fileRecord = factory.get(fileId).execute();
        File record = new File();
        record.setParents(list);
        record.setMimeType(fileRecord.getMimeType());
        record.setName(fileName);

        AbstractGoogleClientRequest copyTask = session.service.files().copy(fileId, record);
        // The return value is the executed request object itself, not the copied File that
        // execute() answers with.
        copyTask.execute();
        return copyTask;
    }

    public CreateFileTask(DriveSession session, String parentId, String fileId, String fileName) {
        this.session = session;
        this.parentId = parentId;
        this.fileId = fileId;
        this.fileName = fileName;
    }
}
