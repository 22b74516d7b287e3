package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.h.m_2;
import com.applovin.mediation.MaxDebuggerWaterfallKeywordsActivity;

import async.ObservedSingle;
import async.ScheduledSingle;
import async.SourceSingle;
import background.BackgroundSchedulers;
import codec.PayloadEncoding;
import consumers.ValueConsumer;
import app.dispatch.CallbackDispatcher;
import disposal.DisposableBag;
import app.callbacks2.DownloadViewModel;
import dropbox.UploadProgressListener;
import errors.NetworkException;
import events.ItemClickListener;
import files.FileItem;
import http.RequestClient;
import mainthread.MainThreadSchedulers;
import network.ApiResponse;
import notifications.TransferNotifier;
import observers.CallbackObserver;
import app.onedrive.handlers.OneDriveViewModel;
import onedrive.UploadFailureHandler;
import onedrive.UploadSuccessHandler;
import persistence.EventStore;
import reactive.Deferred;
import reactive.EmitterSource;
import reactive.TaskScheduler;
import storage.FileUploader;
import storage.FilesClient;
import storage.ListItem;
import storage.UploadMode;
import storage.UploadOptions;
import storage.UploadRequestBuilder;
import storage.UploadedFile;
import uploads.UploadSessionInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

/**
 * Holds three untyped values and a kind. Each interface method casts the values to its own types,
 * and accept also branches on kind.
 */
public final class p_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2, EmitterSource,
        ValueConsumer, EventStore.DatabaseFunction {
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
    public final void subscribe(SourceSingle.ResultEmitter emitter) {
        try {
            DownloadViewModel viewModel = (DownloadViewModel) this.d;
            File file = (File) this.e;
            String uploadFolder = (String) this.f;
            viewModel.getClass();
            // A null file emits nothing at all, so the subscriber gets neither a value nor an
            // error.
            if (file != null) {
                final String name = file.getName();
                long length = file.length();
                // try-with-resources closes the stream on every path, including failed uploads.
                try (FileInputStream inputStream = new FileInputStream(file)) {
                    TransferNotifier.from(viewModel.e()).showProgress(0, name, false);
                    FilesClient uploadService = androidx.activity.r_2.g().b;
                    String fullPath = uploadFolder + "/" + name;
                    uploadService.getClass();
                    UploadOptions.Builder options = new UploadOptions.Builder(fullPath);
                    UploadRequestBuilder requestBuilder = new UploadRequestBuilder(uploadService, options);
                    UploadMode mode = UploadMode.CURRENT;
                    // If UploadMode.CURRENT is null, DEFAULT is used instead.
                    if (mode != null) {
                        options.mode = mode;
                    } else {
                        options.mode = UploadMode.DEFAULT;
                    }
                    final FileUploader uploader = requestBuilder.start();
                    viewModel.account = uploader;
                    UploadProgressListener progressListener = new UploadProgressListener(viewModel, length, name);
                    Object result;
                    try {
                        try {
                            // Does the data transfer
                            uploader.connection.setProgressListener(progressListener);
                            uploader.connection.upload(inputStream);
                        } catch (RequestClient.WrappedException wrapped) {
                            throw wrapped.getCause();
                        } catch (IOException ioException) {
                            throw new NetworkException(ioException);
                        }
                        result = uploader.finish();
                    } finally {
                        uploader.close();
                    }
                    UploadedFile uploaded = (UploadedFile) result;
                    // A result is emitted only if the subscriber has not cancelled. On failure,
                    // null is emitted instead of an error.
                    if (!emitter.isCancelled()) {
                        emitter.emit(uploaded);
                    }
                } catch (Exception uploadError) {
                    TransferNotifier.from(viewModel.e()).showFailure(name, false);
                    if (!emitter.isCancelled()) {
                        emitter.emit(null);
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.c) {
            // Kind 3 removes the matching item from the list and then reports true to the
            // listener, if there is one.
            case 3: {
                DownloadViewModel viewModel = (DownloadViewModel) this.d;
                final ListItem existingItem = (ListItem) this.e;
                final ItemClickListener listener = (ItemClickListener) this.f;
                final ListItem newItem = (ListItem) obj;
                List<ListItem> list = viewModel.files.d();
                int size = list.size();
                // The scan runs from the last index down and removes only the first match from the
                // end. With no match, the list is unchanged.
                while (true) {
                    size--;
                    if (size >= 0) {
                        if (list.get(size).key().equals(existingItem.key())) {
                            list.remove(size);
                            break;
                        }
                    } else {
                        break;
                    }
                }
                // The list is written back even when nothing was removed.
                viewModel.files.k(list);
                if (listener != null) {
                    listener.onResult(Boolean.TRUE);
                }
                return;
            }
            // Any other kind handles the upload-session response. A code other than 200 does
            // nothing.
            default: {
                OneDriveViewModel viewModel2 = (OneDriveViewModel) this.d;
                String uploadFilePath = (String) this.e;
                final FileItem fileItem = (FileItem) this.f;
                ApiResponse response = (ApiResponse) obj;
                viewModel2.getClass();
                if (response.raw.code == 200) {
                    // The host prefix is stripped so only the path part of the upload URL remains.
                    // A URL with another host stays unchanged.
                    String webUrl = ((UploadSessionInfo) response.body).uploadUrl.replace("https://api.onedrive.com", "");
                    final File uploadFile = new File(uploadFilePath);
                    TransferNotifier.from(viewModel2.e()).showProgress(0, uploadFile.getName(), false);
                    DisposableBag disposables = viewModel2.disposables;
                    c_2 source = new c_2(viewModel2, uploadFile);
                    // The upload runs on the IO scheduler, and its result is observed on the main
                    // thread.
                    ScheduledSingle subscribe = new SourceSingle<>(source).subscribeOn(BackgroundSchedulers.IO);
                    TaskScheduler mainScheduler = MainThreadSchedulers.main();
                    Deferred observer = new ObservedSingle<>(subscribe, mainScheduler);
                    UploadSuccessHandler onSuccess = new UploadSuccessHandler(viewModel2, webUrl, uploadFile, uploadFilePath, fileItem);
                    UploadFailureHandler onFailure = new UploadFailureHandler(viewModel2, uploadFile, uploadFilePath, fileItem);
                    CallbackObserver callbackObserver = new CallbackObserver<>(onSuccess, onFailure);
                    observer.subscribe(callbackObserver);
                    // Adding it to the bag lets this subscription be disposed together with the
                    // others in disposables.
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
        // Steps run in a fixed order: the upd1 statement, then the upd2 query read row by row,
        // then deletion of events with num_attempts 16 or more. The delete therefore sees any
        // changes upd1 made.
        database.compileStatement(upd1).execute();
        EventStore.readCursor(
                database.rawQuery(upd2, null),
                new CallbackDispatcher(store, 8));
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.r((b_2.a_2) this.d, (com.applovin.exoplayer2.h.j_2) this.e, (m_2) this.f, (b_2) obj);
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        com.applovin.impl.mediation.debugger.ui.a.c_2.b((com.applovin.impl.mediation.debugger.b.a.a_2) this.d,
                (com.applovin.impl.mediation.debugger.ui.d.a_2) this.e, (com.applovin.impl.sdk.o_2) this.f,
                (MaxDebuggerWaterfallKeywordsActivity) activity);
    }

    // Rethrows checked exceptions that the overridden method does not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so the throwable passes through unchanged. The
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
