/*
 * Backs the Drive file screen with live data for the listed files, loading, transfer state and the
 * file picked for a paste. Blocking Drive calls run through Tasks.call on a new single-thread
 * executor each time, and their listeners run back on the main thread. load uses RxJava on the io
 * scheduler instead. Downloads and uploads are queued in fileDownload and fileUpload, and one of
 * each runs at a time. Their finish listeners call removeDownload or removeUpload to start the
 * next. The constructor registers on EventBus and onCleared unregisters.
 */
package app.ui.callbacks;

import ui.CallbackAdapter;

import android.app.Application;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import base.BaseViewModel;

import com.applovin.exoplayer2.actions.DriveTaskHandler;
import com.applovin.exoplayer2.actions.f0_2;
import com.applovin.exoplayer2.actions.SignOutCallback;
import com.applovin.exoplayer2.actions.o0_2;
import com.applovin.exoplayer2.a.p0_2;
import com.applovin.exoplayer2.a.q_2;
import com.google.android.gms.tasks.Tasks;
import com.google.api.services.drive.model.File;
import com.dalvato.castto.tv.R;

import app.dispatch.CallbackDispatcher;

import events.EventBus;
import events.EventSubscriber;
import events.ItemClickListener;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import handlers.DownloadFailureHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import messages.CancelTransferEvent;
import notification.TransferNotifier;
import util.FileNameUtil;

public final class DriveViewModel extends BaseViewModel implements EventSubscriber {
    /**
     * Listeners change this list in place (rename, upload) and set it again, so it must be
     * non-null once a folder is shown.
     */
    public MutableLiveData<List<File>> files = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading;
    /**
     * Download queue of Drive records; the head is the one running, and removeDownload drops
     * entries by identity.
     */
    public ArrayList fileDownload;
    /**
     * Upload queue of local file paths, compared with equals.
     */
    public ArrayList fileUpload;
    public MutableLiveData<Boolean> downloading;
    public MutableLiveData<Boolean> uploading;
    public CompositeDisposable disposables;
    public MutableLiveData<File> selectedFile;
    /**
     * 3 is the idle value after construction and after a paste; pasteFile moves only on 2 and
     * copies on any other value.
     */
    public int actionType;
    public Application application;
    public DriveSession driveSession;

    public DriveViewModel(@NonNull Application application) {
        super(application);
        this.loading = new MutableLiveData<>(Boolean.FALSE);
        this.fileDownload = new ArrayList();
        this.fileUpload = new ArrayList();
        this.downloading = new MutableLiveData<>(Boolean.FALSE);
        this.uploading = new MutableLiveData<>(Boolean.FALSE);
        this.disposables = new CompositeDisposable();
        this.selectedFile = new MutableLiveData<>();
        this.actionType = 3;
        this.application = application;
        // Read once here, so a DriveSession.instance set later does not reach this view model.
        this.driveSession = DriveSession.instance;
        EventBus.getInstance().register(this);
    }

    @Override
    public final void onEvent(Object message) {
        if (message instanceof CancelTransferEvent) {
            // Only a running download is cut: the export stream is closed and cleared, and it
            // stays set if close throws.
            if (isDownloading()) {
                DriveSession session = this.driveSession;
                OutputStream stream = session.outputStream;
                if (stream != null) {
                    try {
                        stream.close();
                        session.outputStream = null;
                    } catch (IOException exception) {
                        exception.printStackTrace();
                    }
                }
            }
            isUploading();
        }
    }

    @Override
    public final void onCleared() {
        // Disposes the load subscriptions and removes this listener from the bus, so events stop
        // reaching a cleared model.
        this.disposables.dispose();
        ((List) EventBus.getInstance().listeners).remove(this);
    }

    /**
     * Called when a download ends. Walking backward lets remove(index) run without skipping the
     * next entry, and every entry identical to record goes. With the queue [A, B], removing A
     * leaves [B] and starts B. setValue needs the main thread, which is where Tasks listeners run.
     */
    public final void removeDownload(File record) {
        int index = this.fileDownload.size();
        while (true) {
            index--;
            if (index < 0) {
                break;
            }
            if (this.fileDownload.get(index) == record) {
                this.fileDownload.remove(index);
            }
        }
        this.downloading.setValue(Boolean.FALSE);
        if (!this.fileDownload.isEmpty()) {
            downloadFile((File) this.fileDownload.get(0));
        }
    }

    /**
     * Works like removeDownload for uploads but matches paths with equals; name is the Drive
     * parent id handed on to the next upload.
     */
    public final void removeUpload(String name, String path) {
        int index = this.fileUpload.size();
        while (true) {
            index--;
            if (index < 0) {
                break;
            }
            if (((String) this.fileUpload.get(index)).equals(path)) {
                this.fileUpload.remove(index);
            }
        }
        this.uploading.setValue(Boolean.FALSE);
        if (!this.fileUpload.isEmpty()) {
            uploadNext(name);
        }
    }

    /**
     * Deletes by id through DriveTaskRunner mode 0, with loading posted true first. On failure
     * ResultHandler posts false and gives callback FALSE.
     */
    public final void delete(File record, ItemClickListener callback) {
        this.loading.postValue(Boolean.valueOf(true));
        DriveSession session = this.driveSession;
        session.getClass();
        Tasks.call(Executors.newSingleThreadExecutor(), new DriveTaskRunner(0, session, record.getId()))
                .addOnSuccessListener(new f0_2(this, record, callback))
                .addOnFailureListener(new ResultHandler(this, callback));
    }

    public final void downloadFile(File record) {
        java.io.File folder = new java.io.File(Environment.getExternalStorageDirectory() + java.io.File.separator
                + Environment.DIRECTORY_DOWNLOADS + java.io.File.separator + this.application.getString(R.string.folder_save));
        // Slashes become underscores so the name cannot reach another folder, and "." or ".." gain
        // a "_" prefix: "a/b.txt" becomes "a_b.txt", and ".." becomes "_..".
        String safeName = record.getName().replace('/', '_').replace('\\', '_');
        if (safeName.equals(".") || safeName.equals("..")) {
            safeName = "_" + safeName;
        }
        // A Google Doc named Notes is saved as Notes.docx, while other types keep their name as it
        // is.
        java.io.File target = new java.io.File(folder, safeName + DriveSession.getExtension(record));
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // A record is queued at most once. When a download already runs, this call only queues it,
        // and removeDownload starts it later.
        if (!this.fileDownload.contains(record)) {
            this.fileDownload.add(record);
        }
        if (isDownloading()) {
            return;
        }
        this.downloading.setValue(Boolean.TRUE);
        TransferNotifier.getInstance(getApplication()).showProgress(0, record.getName(), true);
        DriveSession session = this.driveSession;
        o0_2 callback = new o0_2(this, record);
        session.getClass();
        // ExportFileTask writes target on the executor and reports progress to o0_2. p0_2 then
        // receives target and record on success, and DownloadFailureHandler receives record on
        // failure.
        Tasks.call(Executors.newSingleThreadExecutor(), new ExportFileTask(session, target, record, callback))
                .addOnSuccessListener(new p0_2(this, target, record))
                .addOnFailureListener(new DownloadFailureHandler(this, record));
    }

    public final void load(File record) {
        // The Single from DriveTaskHandler runs on the io scheduler and delivers on the main
        // thread; adding it to disposables lets onCleared cancel it.
        CompositeDisposable disposables = this.disposables;
        DriveTaskHandler handler = new DriveTaskHandler(this, record);
        Single source = Single.create(handler).subscribeOn(Schedulers.io());
        Single scheduled = source.observeOn(AndroidSchedulers.mainThread());
        SignOutCallback signOut = new SignOutCallback(this);
        Single guarded = scheduled.doOnSubscribe(signOut);
        CallbackAdapter adapter = new CallbackAdapter(this, 3);
        disposables.add(guarded.doFinally(adapter).subscribe(new CallbackDispatcher(this, 2)));
    }

    // Stops the running transfers: this view model closes its export stream on the event.
    public final void cancel() {
        EventBus.getInstance().post(new CancelTransferEvent());
    }

    public final boolean isDownloading() {
        // A null value counts as false, so an unset LiveData never blocks a transfer.
        return this.downloading.getValue() != null && this.downloading.getValue().booleanValue();
    }

    public final boolean isUploading() {
        return this.uploading.getValue() != null && this.uploading.getValue().booleanValue();
    }

    /**
     * Starts the head of the upload queue unless an upload already runs; the queue holds paths,
     * and name is the Drive parent id.
     */
    public final void uploadNext(String name) {
        if (this.fileUpload.isEmpty()) {
            return;
        }
        String path = (String) this.fileUpload.get(0);
        if (!this.fileUpload.contains(path)) {
            this.fileUpload.add(path);
        }
        if (isUploading()) {
            return;
        }
        this.uploading.postValue(Boolean.TRUE);
        java.io.File file = new java.io.File(path);
        String extension = FileNameUtil.getFileType(file.getName());
        TransferNotifier.getInstance(getApplication()).showProgress(0, file.getName(), false);
        DriveSession session = this.driveSession;
        String mimeType;
        // The category from FileNameUtil.getFileType picks an Office, PDF, HTML or plain-text MIME
        // type; any other category, or an empty one, sends "".
        if (!TextUtils.isEmpty(extension)) {
            if (extension.equals("excel")) {
                mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            } else if (extension.equals("powerpoint")) {
                mimeType = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
            } else if (extension.equals("word")) {
                mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            } else if (extension.equals("pdf")) {
                mimeType = "application/pdf";
            } else if (extension.equals("html")) {
                mimeType = "text/html";
            } else if (extension.equals("text")) {
                mimeType = "text/plain";
            } else {
                mimeType = "";
            }
        } else {
            mimeType = "";
        }
        q_2 fetch = new q_2(this, file);
        session.getClass();
        // The upload runs in DownloadFileTask with q_2 receiving progress, and both outcome
        // listeners call removeUpload, which starts any next path.
        Tasks.call(Executors.newSingleThreadExecutor(), new DownloadFileTask(session, name, mimeType, file, fetch))
                .addOnSuccessListener(new UploadSuccessListener(this, file, name, path))
                .addOnFailureListener(new UploadFailureListener(this, file, name, path));
    }

    // The screen shows its progress bar while a download runs (progressVisible), and its empty
    // view while the folder listed holds nothing (emptyVisible).
    public final MutableLiveData<Boolean> getProgressVisible() {
        // Returns downloading itself, not a copy, so its value follows each download.
        return this.downloading;
    }

    public final LiveData<Boolean> getEmptyVisible() {
        // Transformations.map builds a new LiveData on each call, so the screen should call this
        // once and keep the result.
        return Transformations.map(this.files, List::isEmpty);
    }

    /**
     * Pastes the selected file into parent (root when null): actionType 1 copies it, 2 moves it.
     * The selection is then cleared and the screen hears TRUE, or FALSE on failure.
     */
    public final void pasteFile(File parent, ItemClickListener callback) {
        File record = this.selectedFile.getValue();
        if (record == null) {
            return;
        }
        String parentId = parent == null ? "root" : parent.getId();
        DriveSession session = this.driveSession;
        this.loading.postValue(Boolean.TRUE);
        // A move sends empty metadata that adds parentId and removes every current parent joined
        // by commas: parents [p1, p2] give "p1,p2", and none gives null. A copy keeps the source
        // name through CreateFileTask.
        java.util.concurrent.Callable<Object> task = this.actionType == 2
                ? () -> session.service.files().update(record.getId(), new File()).setAddParents(parentId)
                        .setRemoveParents(record.getParents() == null ? null : TextUtils.join(",", record.getParents())).execute()
                : new CreateFileTask(session, parentId, record.getId(), record.getName());
        // On failure ResultHandler only clears loading and reports FALSE; the selection and
        // actionType stay as they are.
        Tasks.call(Executors.newSingleThreadExecutor(), task)
                .addOnSuccessListener(result -> {
                    this.selectedFile.setValue(null);
                    this.actionType = 3;
                    this.loading.setValue(Boolean.FALSE);
                    callback.onResult(Boolean.TRUE);
                })
                .addOnFailureListener(new ResultHandler(this, callback));
    }
}
