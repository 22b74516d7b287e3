/*
 * Sends bytes already in memory to an upload session, one blocking PUT after another on an io
 * thread, and handles the last response on the main thread. A 201 with a body updates
 * viewModel.items, and any other status shows the failure notice. Both outcomes clear uploaded and
 * call removePendingPath. Transport and parsing errors go instead to UploadFailureHandler, which
 * ends the same way. The subscription is added to viewModel.disposables.
 */
package app.onedrive.handlers;

import app.onedrive.graph.GraphClient;
import app.onedrive.graph.GraphService;
import app.onedrive.model.FileItem;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import notification.TransferNotifier;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * The file's bytes are read: they go to the upload session in chunks (202 until the last, then
 * 201 with the new item). The new item goes first in the list, and the path leaves the queue.
 */
public final class UploadSuccessHandler implements Consumer<byte[]> {
    // The service takes chunks in multiples of 320 KiB.
    private static final int CHUNK = 320 * 1024 * 4;

    public final OneDriveViewModel viewModel;
    public final String webUrl;
    public final File file;
    public final String path;
    public final FileItem folder;

    public UploadSuccessHandler(OneDriveViewModel viewModel, String webUrl, File file, String path, FileItem folder) {
        this.viewModel = viewModel;
        this.webUrl = webUrl;
        this.file = file;
        this.path = path;
        this.folder = folder;
    }

    @Override
    public final void accept(byte[] bytes) {
        // webUrl is the upload URL less its host; it stays relative so the client's base (the
        // upload host, or the setting's server in its place) keeps the host part.
        GraphService host = GraphClient.create("https://api.onedrive.com/");
        // For example, "/up/abc" becomes "up/abc". A leading slash would resolve from the host
        // root and drop any path the base carries.
        String url = webUrl.startsWith("/") ? webUrl.substring(1) : webUrl;
        TransferNotifier notifier = TransferNotifier.getInstance(viewModel.getApplication());
        viewModel.uploading.setValue(true);
        viewModel.disposables.add(Single.fromCallable(() -> {
                    Response<FileItem> last = null;
                    // start == 0 makes at least one request even for an empty file, so last is
                    // never null when the callable returns. For example, 3,000,000 bytes gives
                    // starts 0, 1310720 and 2621440, with ends 1310720, 2621440 and 3000000.
                    for (int start = 0; start < bytes.length || start == 0; start += CHUNK) {
                        int end = Math.min(bytes.length, start + CHUNK);
                        byte[] chunk = java.util.Arrays.copyOfRange(bytes, start, end);
                        // Ends are inclusive: the example's first chunk sends "bytes
                        // 0-1310719/3000000".
                        String range = "bytes " + start + "-" + (end - 1) + "/" + bytes.length;
                        last = host.uploadChunk(url, range, RequestBody.create(MediaType.parse("application/octet-stream"), chunk)).blockingGet();
                        // Stops on an error status or once uploaded is true. last then holds that
                        // response, so a stop after a 202 reaches the subscriber's failure branch.
                        if (!last.isSuccessful() || viewModel.uploaded) break;
                        // Long math keeps end * 100 from overflowing int. The example shows 43, 87
                        // and 100.
                        notifier.showProgress(bytes.length == 0 ? 100 : (int) (end * 100L / bytes.length), file.getName(), false);
                        // The last chunk leaves the loop here, before start grows past the end.
                        if (end >= bytes.length) break;
                    }
                    return last;
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only 201 carries the created item; a 202 or an error status left by an early
                    // stop goes to else.
                    if (response.code() == 201 && response.body() != null) {
                        notifier.showProgress(100, file.getName(), false);
                        // The current list is changed in place and set again so observers hear of
                        // it. A null value starts a new list.
                        List<FileItem> list = viewModel.items.getValue() == null ? new ArrayList<>() : viewModel.items.getValue();
                        list.add(0, response.body());
                        viewModel.items.setValue(list);
                    } else {
                        notifier.showFailure(file.getName(), false);
                    }
                    // Cleared on both outcomes so a leftover true does not stop the next upload's
                    // loop.
                    viewModel.uploaded = false;
                    viewModel.removePendingPath(path, folder);
                }, new UploadFailureHandler(viewModel, file, path, folder)));
    }
}
