/*
 * Drives the OneDrive screen by calling Microsoft Graph through GraphService for listing,
 * downloading, uploading, deleting, copying and moving items. Requests subscribe on the io
 * scheduler and observe on the main thread, so LiveData values are set on the main thread.
 * Download and upload queues are plain lists. The downloading and uploading LiveData serve as busy
 * flags: downloadItem, checkQueueUplite and the remove methods check and set them to start the
 * next queued transfer. A CancelTransferEvent from the event bus closes the running download's
 * stream and asks the upload host to cancel.
 */
package app.onedrive.handlers;

import android.app.Application;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.onedrive.graph.GraphClient;
import app.onedrive.graph.GraphService;
import base.BaseViewModel;
import app.dispatch.CallbackDispatcher;
import com.applovin.exoplayer2.a.n_2;
import com.applovin.exoplayer2.a.p_2;
import com.dalvato.castto.tv.R;
import io.reactivex.disposables.CompositeDisposable;
import events.EventBus;
import events.EventSubscriber;
import io.reactivex.internal.functions.Functions;
import app.onedrive.handlers.EndHook;
import io.reactivex.android.schedulers.AndroidSchedulers;
import messages.CancelTransferEvent;
import app.onedrive.model.FileItem;
import app.onedrive.operations.ItemListResponse;
import notification.TransferNotifier;
import io.reactivex.Single;
import app.onedrive.operations.FileOperation;
import io.reactivex.schedulers.Schedulers;
import events.ItemClickListener;
import app.onedrive.handlers.StartHook;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * View model for the drive screen. It loads the first listing on construction and listens on the
 * event bus for cancel events. Downloads and uploads run one at a time, and the rest wait in
 * fileDownload and fileUpload.
 */
public final class OneDriveViewModel extends BaseViewModel implements EventSubscriber
{
    /**
     * removeFromItems edits this same list in place and sets it again so that observers are
     * notified.
     */
    public MutableLiveData<List<FileItem>> items;
    // The drive root's first page, as the first listing answered it.
    public ItemListResponse driveData;
    /**
     * Closed by onEvent when a cancel arrives while a download is running.
     */
    public FileOutputStream outputStream;
    /**
     * Set to true once a cancel has been sent for a pending upload.
     */
    public Boolean uploaded;

    public Application application;
    public MutableLiveData<Boolean> downloading;
    /**
     * FileItems waiting to download; the head is the one that runs next. contains() stops an equal
     * item from being queued twice.
     */
    public ArrayList fileDownload;
    public MutableLiveData<Boolean> loading;

    /**
     * Local file paths as Strings; removePendingPath casts each entry to String.
     */
    public ArrayList fileUpload;

    /**
     * Starts at 3 and is reset to 3 by clearPasteState.
     */
    public int mode;
    public MutableLiveData<FileItem> selectedItem;
    public CompositeDisposable disposables;
    public MutableLiveData<Boolean> uploading;

    public OneDriveViewModel(@NonNull Application app) {
        super(app);
        items = new MutableLiveData<>();
        loading = new MutableLiveData<>(false);
        fileDownload = new ArrayList();
        fileUpload = new ArrayList();
        downloading = new MutableLiveData<>(false);
        uploading = new MutableLiveData<>(false);
        disposables = new CompositeDisposable();
        selectedItem = new MutableLiveData<>();
        mode = 3;
        outputStream = null;
        uploaded = false;
        application = app;
        // The root listing is requested at construction; the subscription is kept in disposables
        // so onCleared cancels it, and the empty consumer swallows errors.
        Single request = ((GraphService) GraphClient.create("https://graph.microsoft.com/v1.0/")).loadInitial().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Single started = request.doOnSubscribe(new StartHook(this, 0));
        Single finished = started.doFinally(new EndHook(this, 0));
        disposables.add(finished.subscribe(new CallbackDispatcher(this, 4), Functions.emptyConsumer()));
        // Registers so onEvent receives bus events; onCleared removes this object from the bus's
        // listeners.
        EventBus.getInstance().register(this);
    }

    public final boolean isDownloading() {
        // A null value counts as false, so the getters never unbox null.
        return downloading.getValue() != null && downloading.getValue();
    }

    public final boolean isUploadPending() {
        return uploading.getValue() != null && uploading.getValue();
    }

    @Override
    public final void onEvent(Object event)
    {
        if (event instanceof CancelTransferEvent) {
            // The stream is closed only when a download is marked as running and a stream exists;
            // an IOException is printed and ignored.
            if (isDownloading() && outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch(IOException ignored) {
                    ignored.printStackTrace();
                }
            }
            if (isUploadPending()) {
                ((GraphService) GraphClient.create("https://sn3302.up.1drv.com/")).cancelUpload().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
                // The cancel request's result and errors are both ignored; the flag is set as soon
                // as the request is issued.
                uploaded = true;
            }
        }
    }

    @Override
    public final void onCleared()
    {
        disposables.dispose();
        ((List) EventBus.getInstance().listeners).remove(this);
    }

    public final void downloadItem(FileItem item)
    {
        // Target folder: external storage, then Downloads, then the app's folder_save string. The
        // result of mkdirs is not checked.
        File folder = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + application.getString(R.string.folder_save));
        if (!folder.exists())
            folder.mkdirs();
        // A name that resolves outside the folder is neither queued nor downloaded.
        File fil = resolveInside(folder, item.name);
        if (fil == null)
            return;
        // The item is queued even when another download is running; that download's
        // removeDownloadItem later starts the head of the queue.
        if (!fileDownload.contains(item))
            fileDownload.add(item);
        if (isDownloading())
            return;
        // The flag is set before the request is made, so calls made while this download runs only
        // add to the queue.
        downloading.setValue(true);
        // The notification starts at progress 0 with the item's name.
        TransferNotifier.getInstance(getApplication()).showProgress(0, item.name, true);
        ((GraphService) GraphClient.create("https://graph.microsoft.com/v1.0/")).download(item.id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DownloadWriter(this, item, fil), new n_2(this, item));
    }

    private static File resolveInside(File folder, String name)
    {
        try {
            // The trailing separator stops a sibling folder from passing the prefix test. Example:
            // with base "/sd/Download/App/", the name "../AppX/f" resolves to
            // "/sd/Download/AppX/f" and is rejected. A name of "." resolves to the folder itself,
            // which has no trailing separator, so it is rejected too.
            String base = folder.getCanonicalPath() + File.separator;
            File target = new File(folder, name);
            if (target.getCanonicalPath().startsWith(base))
                return target;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null when the canonical path cannot be read or the name resolves outside the folder.
        return null;
    }

    public final void uploadFile(String path, FileItem folder)
    {
        File file = new File(path);
       // Example: parent path "/drive/root:/Docs" and name "Work" give "/Docs/Work". A null folder
       // gives "", so uploading "a.txt" targets "/a.txt".
       String driveItem = folder!=null? folder.parentReference.path.replace("/drive/root:","") + "/" + folder.name:"";

        // doOnSuccess does not stop the emission, so a non-200 response is reported as a failure
        // here and still reaches the p_2 consumer.
        Single observable = ((GraphService) GraphClient.create("https://graph.microsoft.com/v1.0/"))
                .upload(new StringBuilder(driveItem).append(File.separator).append(file.getName()).toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(response -> { if (((retrofit2.Response<?>) response).code() != 200) { TransferNotifier.getInstance(getApplication()).showFailure(file.getName(), false); removePendingPath(path, folder); } });

                // Both failure paths notify the user and call removePendingPath, which clears the
                // flag and starts the next queued path into the same folder.
                disposables.add(observable.subscribe(new p_2(this, path, folder, 4), error -> { TransferNotifier.getInstance(getApplication()).showFailure(file.getName(), false); removePendingPath(path, folder); }));
    }

    public final void removeDownloadItem(FileItem item)
    {
        // Removal is by identity (==), unlike the equals-based contains in downloadItem. The loop
        // runs backwards so that removing an entry does not skip the one after it.
        int i = fileDownload.size();
        while (--i >= 0) {
            if (fileDownload.get(i) == item) {
                fileDownload.remove(i);
            }
        }
        // The flag is cleared first so that downloadItem does not treat the next item as blocked
        // by the one that just finished.
        downloading.setValue(false);
        if (!fileDownload.isEmpty()) {
            downloadItem((FileItem) fileDownload.get(0));
        }
    }

    public final void removePendingPath(String path, FileItem folder)
    {
        uploading.setValue(false);
        // Every entry equal to path is removed, including duplicates, and the loop runs backwards
        // for the same reason as above.
        for (int i = fileUpload.size(); --i >= 0; ) {
            if(((String) fileUpload.get(i)).equals(path))
                fileUpload.remove(i);
        }
        if (!fileUpload.isEmpty()) {
            uploading.setValue(true);
            uploadFile((String) fileUpload.get(0), folder);
        }
    }

    public final void fetchDriveItems(FileOperation.Listener operationHandler) {
        // Requests the root listing with the same hooks and consumers as listChildren with a null
        // folder.
        Single request = ((GraphService) GraphClient.create("https://graph.microsoft.com/v1.0/")).listItems().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Single started = request.doOnSubscribe(new StartHook(this, 4));
        Single observable = started.doFinally(new EndHook(this, 3));
        disposables.add(observable.subscribe(new MediaFilterConsumer(this), new OperationErrorConsumer(operationHandler)));
    }

    // The screen's names: its progress bar follows a running download, the paste menu the item
    // waiting to be pasted.
    public final MutableLiveData<Boolean> getOverlay() {
        return downloading;
    }

    public final MutableLiveData<FileItem> getPasteItem() {
        return selectedItem;
    }

    public final boolean checkFileDownload() {
        // Same check as isDownloading, under the screen's name.
        return isDownloading();
    }

    public final boolean checkFileUpload() {
        // Same check as isUploadPending, under the screen's name.
        return isUploadPending();
    }

    public final void addDownloadItem(FileItem item) {
        downloadItem(item);
    }

    // Starts the head of the upload queue into folder unless an upload already runs.
    public final void checkQueueUplite(FileItem folder) {
        if (!fileUpload.isEmpty() && !isUploadPending()) {
            // Set before the session is asked for, so a second call only queues its files.
            uploading.setValue(true);
            uploadFile((String) fileUpload.get(0), folder);
        }
    }

    public final void clearPasteState() {
        // Clears the item waiting to be pasted and resets mode to 3.
        selectedItem.setValue(null);
        mode = 3;
    }

    // Lists folder's children (the root's when null) into items; errors go to the listener.
    public final void listChildren(FileItem folder, FileOperation.Listener listener) {
        Single<retrofit2.Response<ItemListResponse>> request = folder == null ? graph().listItems() : graph().listChildren(folder.id);
        disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new StartHook(this, 4)).doFinally(new EndHook(this, 3))
                .subscribe(new MediaFilterConsumer(this), new OperationErrorConsumer(listener)));
    }

    public final void deleteItem(String id, FileOperation.Listener listener) {
        // An error is reported to the listener, and then call's error consumer clears loading. On
        // success, answer first removes id from items and then passes the status code to
        // onSuccess.
        call(graph().deleteItem(id).observeOn(AndroidSchedulers.mainThread()).doOnError(error -> listener.onError(error.getMessage())), response -> answer(response, listener, () -> removeFromItems(id)));
    }

    // Copies the item into folder (the root when null); the callback hears TRUE or FALSE.
    public final void copyItem(String id, FileItem folder, ItemClickListener<Object> callback) {
        // isSuccessful is true for any 2xx status; for example, 202 Accepted reports true.
        loading.setValue(true);
        disposables.add(graph().copyItem(id, target(folder)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> callback.onResult(response.isSuccessful()), error -> callback.onResult(false)));
    }

    public final void moveItem(String id, FileItem folder, ItemClickListener<Object> callback) {
        // Same flow as copyItem, but through Graph's move request.
        loading.setValue(true);
        disposables.add(graph().moveItem(id, target(folder)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> callback.onResult(response.isSuccessful()), error -> callback.onResult(false)));
    }

    // The item the paste goes into: only its parentReference.id is sent.
    private static FileItem target(FileItem folder) {
        FileItem target = new FileItem();
        target.parentReference = new FileItem.ParentReference();
        // A null folder sends the literal id "root".
        target.parentReference.id = folder == null ? "root" : folder.id;
        return target;
    }

    private void removeFromItems(String id) {
        List<FileItem> list = items.getValue();
        // Does nothing when there is no list; a null id matches no entry. The loop runs backwards
        // so that removals do not shift the entries still to be checked.
        if (list == null) return;
        for (int i = list.size() - 1; i >= 0; i--) {
            if (id != null && id.equals(list.get(i).id)) list.remove(i);
        }
        items.setValue(list);
    }

    // A Graph answer: its status to onSuccess (after the list is updated), an error's message to onError.
    private static void answer(retrofit2.Response<?> response, FileOperation.Listener listener, Runnable update) {
        // The update runs before onSuccess, so the listener already sees the edited list.
        if (response.isSuccessful()) {
            update.run();
            listener.onSuccess(response.code());
        } else {
            listener.onError(response.message());
        }
    }

    private <T> void call(Single<retrofit2.Response<T>> request, io.reactivex.functions.Consumer<retrofit2.Response<T>> consumer) {
        // Only errors are handled here, by clearing loading; successful responses, including
        // non-2xx ones, go to the consumer.
        disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, error -> loading.setValue(false)));
    }

    private static GraphService graph() {
        // Each call creates a new client for the Graph v1.0 base URL.
        return GraphClient.create("https://graph.microsoft.com/v1.0/");
    }
}
