/*
 * Creates one folder in Drive and returns its metadata, blocking on the network, so it runs on an
 * executor. A folder is a file with the google-apps folder MIME type, placed under parentId by its
 * parents list.
 */
package app.ui.callbacks;

import com.google.api.services.drive.model.File;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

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
        // A null parentId places the folder under "root".
        List list = parentId == null ? Collections.singletonList("root") : Collections.singletonList(parentId);
        File record = new File();
        record.setParents(list);
        // Without this type Drive would store an ordinary empty file named folderName.
        record.setMimeType("application/vnd.google-apps.folder");
        record.setName(folderName);
        File created = session.service.files().create(record).execute();
        // A null response becomes an IOException, so the task fails and its failure listener runs
        // instead of a success carrying null.
        if (created == null) {
            throw new IOException("Null result when requesting file creation.");
        }
        return created;
    }

    public CreateFolderTask(DriveSession session, String parentId, String folderName) {
        this.session = session;
        this.parentId = parentId;
        this.folderName = folderName;
    }
}
