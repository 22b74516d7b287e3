/*
 * Keeps the state of a Dropbox browsing screen in LiveData and runs each Dropbox call through
 * RxJava, doing the work on Schedulers.io() and delivering results on the main thread.
 * downloadFile and finishDownload share fileDownload, downloading and client. A call starts work
 * only while downloading is false, and finishDownload, reached on both success and error, drops
 * the finished item and starts whatever is now first. Uploads read fileUpload and are gated by
 * fetching and account. List, delete, paste and logout set loading for as long as they run, and
 * every subscription goes into disposables, which onCleared disposes before unregistering from
 * EventBus.
 */
package app.callbacks2;

import android.app.Application;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dropbox.core.DbxDownloader;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.Metadata;
import com.dropbox.core.v2.files.UploadUploader;

import com.dalvato.castto.tv.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.BiConsumerSingleObserver;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import base.BaseViewModel;
import messages.CancelTransferEvent;
import events.EventBus;
import events.EventSubscriber;
import events.ItemClickListener;
import messages.FileDownloadedEvent;
import notification.TransferNotifier;

/**
 * Runs one download at a time. Further files wait in fileDownload, and a CancelTransferEvent from
 * EventBus stops active work.
 */
public final class DownloadViewModel extends BaseViewModel implements EventSubscriber {
    /**
     * The running Dropbox download. onEvent closes it on cancel when it is non-null and
     * downloading is set, and finishDownload resets it to null.
     */
    public DbxDownloader client;
    /**
     * The running Dropbox upload. A cancel while fetching aborts and closes it, and
     * DownloadProgressListener shows nothing while it is null.
     */
    public UploadUploader account;
    /**
     * Holds every subscription, so that onCleared can stop them all at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public MutableLiveData<Boolean> loading;
    public MutableLiveData<List<Metadata>> files;
    /**
     * A raw list of FileMetadata, where index 0 is the file running or the next one to run.
     */
    public ArrayList fileDownload;
    /**
     * A raw list of local file paths, and uploadFile works only from index 0.
     */
    public ArrayList fileUpload;
    public MutableLiveData<Boolean> downloading;
    public MutableLiveData<Boolean> fetching;
    public MutableLiveData<Metadata> selectedFile;
    /**
     * paste moves when this is 2 and copies for any other value, including the starting 3.
     */
    public int actionType;
    public Application application;

    public DownloadViewModel(@NonNull Application application) {
        super(application);
        Boolean valueOf = Boolean.FALSE;
        this.loading = new MutableLiveData<>(valueOf);
        this.files = new MutableLiveData<>();
        this.fileDownload = new ArrayList<>();
        this.fileUpload = new ArrayList<>();
        this.downloading = new MutableLiveData<>(valueOf);
        this.fetching = new MutableLiveData<>(valueOf);
        this.selectedFile = new MutableLiveData<>();
        this.actionType = 3;
        this.application = application;
        // The model stays registered until onCleared removes it from the bus listeners.
        EventBus.getInstance().register(this);
    }

    // Drops the finished file from the fileDownload and starts the next queued one
    public static void finishDownload(DownloadViewModel downloadViewModel, FileMetadata fileItem) {
        // The index walks from size-1 down to 0, so a removal never shifts an entry that is still
        // to be checked: for size 3 it tests 2, 1, 0. Entries match by reference, unlike the
        // equals-based contains in downloadFile.
        int size = downloadViewModel.fileDownload.size();
        while (true) {
            size--;
            if (size < 0) {
                // downloading must be false before the next start, or downloadFile would only
                // fileDownload it and return.
                downloadViewModel.downloading.setValue(false);
                // Clearing client keeps a later cancel event from closing a download that has
                // already finished.
                downloadViewModel.client = null;
                if (!downloadViewModel.fileDownload.isEmpty()) {
                    // After the removal, index 0 is the next waiting file, and downloadFile checks
                    // contains first, so it is not added twice.
                    downloadViewModel.downloadFile((FileMetadata) downloadViewModel.fileDownload.get(0));
                    return;
                }
                return;
            }
            if (downloadViewModel.fileDownload.get(size) == fileItem) {
                downloadViewModel.fileDownload.remove(size);
            }
        }
    }

    @Override
    public final void onEvent(Object obj) {
        if (obj instanceof CancelTransferEvent) {
            // A download is cancelled only when a client exists and the downloading flag is set.
            // The close runs on Schedulers.io(), with results observed on the main thread.
            if (this.client != null && isDownloading()) {
                this.disposables.add(Single.create(new LoadingStartConsumer(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new com.applovin.exoplayer2.j.o_2()));
            }
            if (this.account != null && isFetching()) {
                this.disposables.add(Single.create(new LinkCopyAction(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DropboxTaskFunctions(0)));
            }
        }
    }

    @Override
    public final void onCleared() {
        // Disposing first stops pending callbacks before the bus registration ends.
        this.disposables.dispose();
        ((List) EventBus.getInstance().listeners).remove(this);
    }

    public final void downloadFile(final FileMetadata fileItem) {
        // The target folder is the public Downloads directory plus the folder_save string. file2
        // is the item's name inside that folder, and onComplete posts it as the saved path.
        final File file = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + this.application.getString(R.string.folder_save));
        final File file2 = new File(file, fileItem.getName());
        if (!file.exists()) {
            file.mkdirs();
        }
        // contains compares with equals, so asking again for a queued file does not add a
        // duplicate.
        if (!this.fileDownload.contains(fileItem)) {
            this.fileDownload.add(fileItem);
        }
        // While a download runs, the new file only waits in fileDownload.
        if (isDownloading()) {
            return;
        }
        // setValue applies at once on the main thread, so a call made right after this one sees
        // the flag and only queues its file.
        this.downloading.setValue(true);
        CompositeDisposable disposables = this.disposables;
        // The emitter body gets the model, the metadata and the target file. It runs on
        // Schedulers.io(), and its events arrive on the main thread.
        Observable source = Observable.create(new com.applovin.impl.mediation.debugger.ui.a.k(this, fileItem, file2)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        DisposableObserver observer = new DisposableObserver() {
            @Override
            public final void onNext(Object obj) {
                // Emitted progress values are cast but not used.
                Integer num = (Integer) obj;
            }

            @Override
            public final void onError(Throwable error) {
                // A failure still advances the fileDownload after the notice is shown.
                TransferNotifier notificationHelper = TransferNotifier.getInstance(DownloadViewModel.this.getApplication());
                notificationHelper.showFailure(fileItem.getName(), true);
                DownloadViewModel.finishDownload(DownloadViewModel.this, fileItem);
            }

            @Override
            public final void onComplete() {
                // Listeners get the saved path before the fileDownload moves on.
                EventBus.getInstance().post(new FileDownloadedEvent(file2.getPath()));
                TransferNotifier notificationHelper = TransferNotifier.getInstance(DownloadViewModel.this.getApplication());
                notificationHelper.showProgress(100, fileItem.getName(), true);
                DownloadViewModel.finishDownload(DownloadViewModel.this, fileItem);
            }
        };
        // Adding the observer to disposables lets onCleared cancel a running download.
        source.subscribe(observer);
        disposables.add(observer);
    }

    public final boolean isDownloading() {
        // A null LiveData value counts as not downloading.
        if (this.downloading.getValue() == null) {
            return false;
        }
        return this.downloading.getValue().booleanValue();
    }

    public final boolean isFetching() {
        if (this.fetching.getValue() == null) {
            return false;
        }
        return this.fetching.getValue().booleanValue();
    }

    public final void logout() {
        // DropboxTaskFunctions.subscribe revokes the token and blanks the stored credentials.
        // FlagSetter and FlagResetTask set loading to true and then false around the call, and
        // FileListUpdater mode 1 clears DropboxAuthHelper.authHelper on success. Errors go to
        // RxJava's default error handler.
        this.disposables.add(Single.create(new DropboxTaskFunctions(1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new FlagSetter(this, 1)).doFinally(new FlagResetTask(this, 1)).subscribe(new FileListUpdater(this, 1), Functions.ON_ERROR_MISSING));
    }

    public final void uploadFile(String str, ItemClickListener<FileMetadata> listener) {
        // With no queued path, the call returns without touching fetching or calling the listener.
        if (this.fileUpload.isEmpty()) {
            return;
        }
        // Each call uploads only the head path, and str is passed through to both the upload body
        // and the result handler.
        String str2 = (String) this.fileUpload.get(0);
        if (!this.fileUpload.contains(str2)) {
            this.fileUpload.add(str2);
        }
        // While an upload runs, the call returns and the listener is not called.
        if (isFetching()) {
            return;
        }
        // postValue applies the flag later on the main thread, unlike the immediate setValue in
        // downloadFile, so a call made right after may still read false.
        this.fetching.postValue(true);
        File file = new File(str2);
        Single single = Single.create(new com.applovin.exoplayer2.a.p_2(this, file, str, 2)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // BiConsumerSingleObserver hands success and error to one callback, which is built with
        // the listener, the path and str.
        BiConsumerSingleObserver observer = new BiConsumerSingleObserver(new com.applovin.impl.mediation.debugger.ui.a.h_2(this, listener, str2, str));
        single.subscribe(observer);
        this.disposables.add(observer);
    }

    /**
     * Lists the folder at path into files (folders and media files only, as the handler filters
     * them); loading is set while the request runs.
     */
    public final void loadFiles(String path) {
        // doFinally clears loading after success, error or disposal. An error sets an empty list
        // rather than leaving the previous one in place.
        this.disposables.add(Single.create(new com.applovin.exoplayer2.actions.ActivityCallbackHandler(path))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> this.loading.setValue(true)).doFinally(() -> this.loading.setValue(false))
                .subscribe(result -> this.files.setValue((List<Metadata>) result), error -> this.files.setValue(new ArrayList<>())));
    }

    // Deletes the file; p_2 kind 3 takes it out of files and tells the listener TRUE (FALSE when refused).
    public final void deleteFile(Metadata file, ItemClickListener<? super Boolean> listener) {
        // A failed delete reports false to the listener, and loading is cleared either way.
        this.disposables.add(Single.fromCallable(() -> androidx.activity.DropboxClientFactory.getClient().files().deleteV2(file.getPathLower()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> this.loading.setValue(true)).doFinally(() -> this.loading.setValue(false))
                .subscribe(new com.applovin.exoplayer2.a.p_2(this, file, listener, 3), error -> listener.onResult(false)));
    }

    /**
     * Pastes the selected file into parentPath: actionType 1 copies it, 2 moves it.
     */
    public final void paste(String parentPath, ItemClickListener<Boolean> listener) {
        Metadata file = this.selectedFile.getValue();
        // With no selected file nothing runs, and the listener is not called.
        if (file == null) {
            return;
        }
        // For example, parentPath /Music and a file named a.mp3 give /Music/a.mp3, and a null
        // parentPath gives /a.mp3.
        String to = (parentPath == null ? "" : parentPath) + "/" + file.getName();
        // actionType is read now, so changing it later does not alter this request.
        int mode = this.actionType;
        run(() -> mode == 2 ? androidx.activity.DropboxClientFactory.getClient().files().moveV2(file.getPathLower(), to)
                : androidx.activity.DropboxClientFactory.getClient().files().copyV2(file.getPathLower(), to), listener);
    }

    // Runs one Dropbox call off the main thread with loading set; the listener hears whether it worked.
    private void run(java.util.concurrent.Callable<Object> call, ItemClickListener<Boolean> listener) {
        // Any returned value counts as success and is then dropped. Only true or false reaches the
        // listener.
        this.disposables.add(Single.fromCallable(call).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> this.loading.setValue(true)).doFinally(() -> this.loading.setValue(false))
                .subscribe(result -> listener.onResult(true), error -> listener.onResult(false)));
    }
}
