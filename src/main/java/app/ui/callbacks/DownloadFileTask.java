package app.ui.callbacks;

import com.applovin.exoplayer2.actions.q_2;

import events.ItemClickListener;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs on a background executor. It builds a record from the local file's name and the given MIME
 * type, attaches progress reporting, and returns the record the request produces.
 */
public final class DownloadFileTask implements Callable {
    public final DriveSession session;
    public final String parentId;
    public final String mimeType;
    public final File file;
    public final ItemClickListener progressCallback;

    @Override
    public final Object call() throws IOException {
        DriveSession session = this.session;
        String parentId = this.parentId;
        String mimeType = this.mimeType;
        File file = this.file;
        ItemClickListener progressCallback = this.progressCallback;
        session.getClass();

        // A null parent places the item under "root". The list always holds exactly one parent id.
        List list = parentId == null ? Collections.singletonList("root") : Collections.singletonList(parentId);
        sd.a_2 record = new sd.a_2();
        record.h = list;
        record.f = mimeType;
        record.g = file.getName();

        kd.e_2 target = new kd.e_2(file, mimeType);
        rd.a_2 service = session.service;
        rd.a_2.b_2 factory = service.new b_2();
        id.c_2 task = factory.new b_3(record, target);
        hd.c_2 request = task.k;
        // Progress updates reach the caller's listener through DispatchCallback.
        request.k = new DispatchCallback(progressCallback);
        request.n = 524288; // 512 KB chunk size
        
        return (sd.a_2) task.f();
    }

    /**
     * The constructor takes a q_2 but stores it as an ItemClickListener, so q_2 must implement
     * that interface.
     */
    public DownloadFileTask(DriveSession session, String parentId, String mimeType, File file, q_2 progressCallback) {
        this.session = session;
        this.parentId = parentId;
        this.mimeType = mimeType;
        this.file = file;
        this.progressCallback = progressCallback;
    }
}
