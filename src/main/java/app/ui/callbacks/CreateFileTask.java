package app.ui.callbacks;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Fetches the record for fileId, then copies it under fileName with the same MIME type. The copy
 * goes under "root" unless parentId is set.
 */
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

        List list = parent == null ? Collections.singletonList("root") : Collections.singletonList(parent);
        rd.a_2 service = session.service;
        rd.a_2.b_2 factory = service.new b_2();
        // The fetch comes first so the copy can take the source's MIME type from field f.
        sd.a_2 fileRecord = factory.new e_2(fileId).f();
        sd.a_2 record = new sd.a_2();
        record.h = list;
        record.f = fileRecord.f;
        record.g = fileName;

        rd.a_2 service2 = session.service;
        rd.a_2.b_2 secondFactory = service2.new b_2();
        id.c_2 copyTask = secondFactory.new a_3(fileId, record);
        copyTask.f();
        // Returns the task object itself, not the value f() produced.
        return copyTask;
    }

    public CreateFileTask(DriveSession session, String fileName) {
        this.session = session;
        this.parentId = null;
        this.fileId = null;
        this.fileName = fileName;
    }
}
