/*
 * Runs one of two blocking jobs, chosen by mode, with first and second cast to that mode's
 * argument types. Mode 0 deletes a Drive file, and any other mode writes text to an app-private
 * file. A mismatched pair fails with ClassCastException when call() runs.
 */
package app.ui.callbacks;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class DriveTaskRunner implements Callable {
    public final int mode;
    public final Object first;
    public final Object second;

    public DriveTaskRunner(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.mode) {
            case 0:
                DriveSession session = (DriveSession) this.first;
                String fileName = (String) this.second;
                // second holds the file id, since delete passes record.getId(); the executed
                // request is returned.
                AbstractGoogleClientRequest task = session.service.files().delete(fileName);
                task.execute();
                return task;
            default:
                xf.d_2 holder = (xf.d_2) this.first;
                xf.e_2 content = (xf.e_2) this.second;
                xf.i_2 store = holder.b;
                // Locking on the store keeps runners that share it from writing at the same time.
                // The 0 flag to openFileOutput replaces old contents, and finally closes the
                // stream even when write throws.
                synchronized (store) {
                    FileOutputStream stream = store.a.openFileOutput(store.b, 0);
                    try {
                        byte[] bytes = content.toString().getBytes("UTF-8");
                        stream.write(bytes);
                    } finally {
                        stream.close();
                    }
                }
                return null;
        }
    }
}
