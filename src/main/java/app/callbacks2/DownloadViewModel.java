package app.callbacks2;

import android.app.Application;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import b8.f0_2;
import b8.y0_2;

import com.dalvato.castto.tv.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import base.BaseViewModel;
import messages.CancelTransferEvent;
import events.EventBus;
import events.EventSubscriber;
import events.ItemClickListener;
import messages.FileDownloadedEvent;
import notification.TransferNotifier;

/**
 * Runs one download at a time. Further files wait in queue, and a CancelTransferEvent from
 * EventBus stops active work.
 */
public final class DownloadViewModel extends BaseViewModel implements EventSubscriber {
    public q7.i_2 client;
    public y0_2 account;
    public ck.a_2 disposables = new ck.a_2();
    public MutableLiveData<Boolean> loading;
    public MutableLiveData<List<f0_2>> files;
    public ArrayList queue;
    public ArrayList pendingPaths;
    public MutableLiveData<Boolean> downloading;
    public MutableLiveData<Boolean> fetching;
    public MutableLiveData<f0_2> selectedFile;
    public int maxDownloads;
    public Application application;

    public DownloadViewModel(@NonNull Application application) {
        super(application);
        Boolean valueOf = Boolean.FALSE;
        this.loading = new MutableLiveData<>(valueOf);
        this.files = new MutableLiveData<>();
        this.queue = new ArrayList<>();
        this.pendingPaths = new ArrayList<>();
        this.downloading = new MutableLiveData<>(valueOf);
        this.fetching = new MutableLiveData<>(valueOf);
        this.selectedFile = new MutableLiveData<>();
        this.maxDownloads = 3;
        this.application = application;
        // Registration happens here and is undone only in c(), so an instance stays in the
        // dispatcher list until c() runs.
        EventBus.getInstance().register(this);
    }

    // Drops the finished file from the queue and starts the next queued one
    public static void finishDownload(DownloadViewModel downloadViewModel, b8.s fileItem) {
        // Walks backward so a removal never shifts entries still to be checked. Every entry
        // identical (==) to fileItem is removed.
        int size = downloadViewModel.queue.size();
        while (true) {
            size--;
            if (size < 0) {
                // downloading must be false before the next start, or downloadFile would only
                // queue it and return.
                downloadViewModel.downloading.k(false);
                downloadViewModel.client = null;
                if (!downloadViewModel.queue.isEmpty()) {
                    downloadViewModel.downloadFile((b8.s) downloadViewModel.queue.get(0));
                    return;
                }
                return;
            }
            if (downloadViewModel.queue.get(size) == fileItem) {
                downloadViewModel.queue.remove(size);
            }
        }
    }

    @Override
    public final void onEvent(Object obj) {
        if (obj instanceof CancelTransferEvent) {
            // A download is cancelled only when a client exists and the downloading flag is set.
            // The close runs on rk.a_2.a, with results observed on ak.b_2.a().
            if (this.client != null && isDownloading()) {
                this.disposables.d(new lk.e_2(new lk.a_2(new LoadingStartConsumer(this)).d(rk.a_2.a), ak.b_2.a()).a(new com.applovin.exoplayer2.j.o_2()));
            }
            if (this.account != null && isFetching()) {
                this.disposables.d(new lk.e_2(new lk.a_2(new LinkCopyAction(this)).d(rk.a_2.a), ak.b_2.a()).a(new DropboxTaskFunctions(0)));
            }
        }
    }

    @Override
    public final void onCleared() {
        // All subscriptions are disposed and the event subscription is removed.
        this.disposables.e();
        ((List) EventBus.getInstance().listeners).remove(this);
    }

    public final void downloadFile(final b8.s fileItem) {
        // The file is saved as Downloads/<folder_save>/<name>, and the folder is created if
        // missing.
        final File file = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + this.application.getString(R.string.folder_save));
        final File file2 = new File(file, fileItem.a);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The file stays queued until finishDownload removes it. An equal entry is not added
        // twice.
        if (!this.queue.contains(fileItem)) {
            this.queue.add(fileItem);
        }
        // While a download runs, the new file only waits in queue.
        if (isDownloading()) {
            return;
        }
        // The flag is set before subscribing, so a call made during this download only queues its
        // file.
        this.downloading.k(true);
        ck.a_2 disposables = this.disposables;
        bk.d_2 source = new kk.b_2(new com.applovin.impl.mediation.debugger.ui.a.k(this, fileItem, file2)).d(rk.a_2.a).a(ak.b_2.a());
        pk.a_2 observer = new pk.a_2() {
            @Override
            public final void c(Object obj) {
                Integer num = (Integer) obj;
            }

            @Override
            public final void onError(Throwable error) {
                // A failure still advances the queue after the notice is shown.
                TransferNotifier notificationHelper = TransferNotifier.getInstance(DownloadViewModel.this.getApplication());
                notificationHelper.showFailure(fileItem.a, true);
                DownloadViewModel.finishDownload(DownloadViewModel.this, fileItem);
            }

            @Override
            public final void onComplete() {
                // Listeners get the saved path before the queue moves on.
                EventBus.getInstance().post(new FileDownloadedEvent(file2.getPath()));
                TransferNotifier notificationHelper = TransferNotifier.getInstance(DownloadViewModel.this.getApplication());
                notificationHelper.showProgress(100, fileItem.a, true);
                DownloadViewModel.finishDownload(DownloadViewModel.this, fileItem);
            }
        };
        source.b(observer);
        disposables.d(observer);
    }

    public final boolean isDownloading() {
        // A null LiveData value counts as not downloading.
        if (this.downloading.d() == null) {
            return false;
        }
        return this.downloading.d().booleanValue();
    }

    public final boolean isFetching() {
        if (this.fetching.d() == null) {
            return false;
        }
        return this.fetching.d().booleanValue();
    }

    public final void loadFileList() {
        bk.j_2 single = new lk.b_2(new lk.d_2(new lk.e_2(new lk.a_2(new DropboxTaskFunctions(1)).d(rk.a_2.a), ak.b_2.a()), new FlagSetter(this, 1)), new FlagResetTask(this, 1));
        ik.c_2 observer = new ik.c_2(new FileListUpdater(this, 1), gk.a_2.d);
        single.b(observer);
        this.disposables.d(observer);
    }

    public final void downloadPendingFile(String str, ItemClickListener<b8.s> listener) {
        // With nothing pending, the call does nothing and the listener is never called.
        if (this.pendingPaths.isEmpty()) {
            return;
        }
        String str2 = (String) this.pendingPaths.get(0);
        if (!this.pendingPaths.contains(str2)) {
            this.pendingPaths.add(str2);
        }
        if (isFetching()) {
            return;
        }
        // The flag is set before subscribing, so a second call made while fetching returns at the
        // check above.
        this.fetching.i(true);
        this.pendingPaths.add(str2);
        File file = new File(str2);
        bk.j_2 single = new lk.e_2(new lk.a_2(new com.applovin.exoplayer2.a.p_2(this, file, str, 2)).d(rk.a_2.a), ak.b_2.a());
        ik.b_2 observer = new ik.b_2(new com.applovin.impl.mediation.debugger.ui.a.h_2(this, listener, str2, str));
        single.b(observer);
        this.disposables.d(observer);
    }
}
