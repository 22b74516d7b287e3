/*
 * Uploads one local file to Drive as a new file and returns the created File once the upload ends.
 * The metadata carries the parent (root when null), the given MIME type and the local file's name,
 * and the same MIME type labels the content. Progress flows through ProgressListener to
 * progressCallback.
 */
package app.ui.callbacks;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.model.File;

import events.ItemClickListener;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class DownloadFileTask implements Callable {
    public final DriveSession session;
    public final String parentId;
    public final String mimeType;
    public final java.io.File file;
    public final ItemClickListener progressCallback;

    @Override
    public final Object call() throws IOException {
        DriveSession session = this.session;
        String parentId = this.parentId;
        String mimeType = this.mimeType;
        java.io.File file = this.file;
        ItemClickListener progressCallback = this.progressCallback;
        session.getClass();

        List list = parentId == null ? Collections.singletonList("root") : Collections.singletonList(parentId);
        File record = new File();
        record.setParents(list);
        record.setMimeType(mimeType);
        record.setName(file.getName());

        FileContent target = new FileContent(mimeType, file);
        // A create with media content goes through the resumable uploader, so the listener and
        // chunk size below must be set before execute().
        AbstractGoogleClientRequest task = session.service.files().create(record, target);
        // Progress updates reach the caller's listener through ProgressListener.
        task.getMediaHttpUploader().setProgressListener(new ProgressListener(progressCallback));
        // 524288 is 2 × 262144, and the uploader accepts only multiples of its 256 KiB minimum; a
        // 1.2 MB file goes up in three requests.
        task.getMediaHttpUploader().setChunkSize(524288); // 512 KB chunk size

        return (File) task.execute();
    }

    public DownloadFileTask(DriveSession session, String parentId, String mimeType, java.io.File file, ItemClickListener progressCallback) {
        this.session = session;
        this.parentId = parentId;
        this.mimeType = mimeType;
        this.file = file;
        this.progressCallback = progressCallback;
    }
}
