/*
 * Bundles three objects and a kind code, giving them a different meaning per interface method.
 * subscribe uploads a local file through the Dropbox files client and emits the resulting
 * FileMetadata. accept removes a matching entry from a Dropbox file list for kind 3; for any other
 * kind, it starts a OneDrive upload after a session response. apply runs two SQL strings supplied
 * in the fields against the event store, then purges events with 16 or more attempts. invoke and
 * onActivityCreated forward the fields to static methods of a_2 and c_2. The kind field changes
 * behaviour only in accept.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.h.m_2;
import com.applovin.mediation.MaxDebuggerWaterfallKeywordsActivity;

import io.reactivex.Single;
import codec.PayloadEncoding;
import io.reactivex.functions.Consumer;
import app.dispatch.CallbackDispatcher;
import io.reactivex.disposables.CompositeDisposable;
import app.callbacks2.DownloadViewModel;
import app.callbacks2.DownloadProgressListener;
import com.dropbox.core.NetworkIOException;
import events.ItemClickListener;
import app.onedrive.model.FileItem;
import com.dropbox.core.util.IOUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import retrofit2.Response;
import notification.TransferNotifier;
import io.reactivex.observers.DisposableSingleObserver;
import app.onedrive.handlers.OneDriveViewModel;
import app.onedrive.handlers.UploadFailureHandler;
import app.onedrive.handlers.UploadSuccessHandler;
import persistence.EventStore;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;
import com.dropbox.core.v2.files.UploadUploader;
import com.dropbox.core.v2.files.DbxUserFilesRequests;
import com.dropbox.core.v2.files.Metadata;
import com.dropbox.core.v2.files.WriteMode;
import com.dropbox.core.v2.files.UploadBuilder;
import com.dropbox.core.v2.files.FileMetadata;
import app.onedrive.model.UploadSessionInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public final class p_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2, SingleOnSubscribe,
        Consumer, EventStore.DatabaseFunction {
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    public p_2(Object first, Object second, Object third, int kind) {
        this.c = kind;
        this.d = first;
        this.e = second;
        this.f = third;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        try {
            DownloadViewModel viewModel = (DownloadViewModel) this.d;
            File file = (File) this.e;
            String uploadFolder = (String) this.f;
            viewModel.getClass();
            // For a null file, neither success nor error is emitted.
            if (file != null) {
                final String name = file.getName();
                long length = file.length();
                // try-with-resources closes the input stream once the upload has finished or
                // failed.
                try (FileInputStream inputStream = new FileInputStream(file)) {
                    // Progress is shown at 0 before any network call; the listener below is given
                    // the file length and name.
                    TransferNotifier.getInstance(viewModel.getApplication()).showProgress(0, name, false);
                    DbxUserFilesRequests uploadService = androidx.activity.DropboxClientFactory.getClient().files();
                    // The target path joins the folder and the file name, so folder /docs and
                    // report.pdf give /docs/report.pdf.
                    String fullPath = uploadFolder + "/" + name;
                    uploadService.getClass();
                    UploadBuilder options = uploadService.uploadBuilder(fullPath);
                    UploadBuilder requestBuilder = options;
                    WriteMode mode = WriteMode.ADD;
                    if (mode != null) {
                        options.withMode(mode);
                    } else {
                        options.withMode(WriteMode.ADD);
                    }
                    final UploadUploader uploader = requestBuilder.start();
                    viewModel.account = uploader;
                    DownloadProgressListener progressListener = new DownloadProgressListener(viewModel, length, name);
                    Object result;
                    try {
                        try {
                            // Does the data transfer
                            uploader.getOutputStream(progressListener);
                            IOUtil.copyStreamToStream(inputStream, uploader.getOutputStream());
                        } catch (IOUtil.ReadException wrapped) {
                            // A failure reading the local stream is unwrapped and its cause
                            // rethrown, while other IO errors are wrapped in NetworkIOException.
                            // Either way the error reaches the catch below.
                            throw wrapped.getCause();
                        } catch (IOException ioException) {
                            throw new NetworkIOException(ioException);
                        }
                        result = uploader.finish();
                    } finally {
                        // Closing in finally also runs when the copy or finish throws.
                        uploader.close();
                    }
                    FileMetadata uploaded = (FileMetadata) result;
                    // A result is emitted only if the subscriber has not cancelled. On failure,
                    // the error is emitted (RxJava refuses a null result).
                    if (!emitter.isDisposed()) {
                        emitter.onSuccess(uploaded);
                    }
                } catch (Exception uploadError) {
                    // Any upload failure shows a failure notice for the file name, then is emitted
                    // as an error if the subscriber is still there.
                    TransferNotifier.getInstance(viewModel.getApplication()).showFailure(name, false);
                    if (!emitter.isDisposed()) {
                        emitter.onError(uploadError);
                    }
                }
            }
        } catch (Throwable undeclared) {
            // Anything that escapes the inner catch, such as an Error or a failed cast, is
            // rethrown as is through rethrowUnchecked.
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.c) {
            case 3: {
                DownloadViewModel viewModel = (DownloadViewModel) this.d;
                final Metadata existingItem = (Metadata) this.e;
                final ItemClickListener listener = (ItemClickListener) this.f;
                final Object newItem = obj;
                List<Metadata> list = viewModel.files.getValue();
                int size = list.size();
                // The loop scans from the end, so for a list of 3, size takes 2, 1 and 0, and -1
                // ends it. Only the last entry whose lower-case path matches the existing item is
                // removed; with no match the list is unchanged.
                while (true) {
                    size--;
                    if (size >= 0) {
                        if (list.get(size).getPathLower().equals(existingItem.getPathLower())) {
                            list.remove(size);
                            break;
                        }
                    } else {
                        break;
                    }
                }
                // The same list instance is posted back, and then the listener, if any, is told
                // TRUE.
                viewModel.files.postValue(list);
                if (listener != null) {
                    listener.onResult(Boolean.TRUE);
                }
                return;
            }
            default: {
                OneDriveViewModel viewModel2 = (OneDriveViewModel) this.d;
                String uploadFilePath = (String) this.e;
                final FileItem fileItem = (FileItem) this.f;
                Response response = (Response) obj;
                viewModel2.getClass();
                // Only HTTP 200 starts the upload; any other response code returns without a
                // notice.
                if (response.code() == 200) {
                    // The session's upload URL is made relative by stripping the API host prefix
                    // from it.
                    String webUrl = ((UploadSessionInfo) response.body()).uploadUrl.replace("https://api.onedrive.com", "");
                    final File uploadFile = new File(uploadFilePath);
                    TransferNotifier.getInstance(viewModel2.getApplication()).showProgress(0, uploadFile.getName(), false);
                    CompositeDisposable disposables = viewModel2.disposables;
                    c_2 source = new c_2(viewModel2, uploadFile);
                    // The c_2 upload source runs on the IO scheduler, and its outcome is delivered
                    // on the Android main thread to the success or failure handler.
                    Single subscribe = Single.create(source).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                    io.reactivex.Scheduler mainScheduler = AndroidSchedulers.mainThread();
                    Single observer = subscribe.observeOn(mainScheduler);
                    UploadSuccessHandler onSuccess = new UploadSuccessHandler(viewModel2, webUrl, uploadFile, uploadFilePath, fileItem);
                    UploadFailureHandler onFailure = new UploadFailureHandler(viewModel2, uploadFile, uploadFilePath, fileItem);
                    io.reactivex.disposables.Disposable callbackObserver = observer.subscribe(onSuccess, onFailure);
                    // Adding the subscription to the view model's CompositeDisposable lets it be
                    // disposed together with the others.
                    disposables.add(callbackObserver);
                }
                return;
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        EventStore store = (EventStore) this.d;
        String upd1 = (String) this.e;
        String upd2 = (String) this.f;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
        store.getClass();
        // The first SQL string is executed as a statement. The second is then run as a query, and
        // its cursor is handed to readCursor with a CallbackDispatcher built from the store.
        database.compileStatement(upd1).execute();
        EventStore.readCursor(
                database.rawQuery(upd2, null),
                new CallbackDispatcher(store, 8));
        // After the supplied SQL, every event with num_attempts of 16 or more is deleted, and the
        // function returns null.
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.r((b_2.a_2) this.d, (com.applovin.exoplayer2.h.j_2) this.e, (m_2) this.f, (b_2) obj);
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        // When the activity is created, the three fields and the activity, cast to
        // MaxDebuggerWaterfallKeywordsActivity, are passed to c_2.b.
        com.applovin.impl.mediation.debugger.ui.a.c_2.b((com.applovin.impl.mediation.debugger.b.a.a_2) this.d,
                (com.applovin.impl.mediation.debugger.ui.d.a_2) this.e, (com.applovin.impl.sdk.o_2) this.f,
                (MaxDebuggerWaterfallKeywordsActivity) activity);
    }

    // Rethrows checked exceptions that the overridden method does not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked generic cast lets a checked Throwable be thrown without a throws clause.
        // The RuntimeException return type lets callers write throw, though the method never
        // returns normally.
        throw (T) thrown;
    }
}
