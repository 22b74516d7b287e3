/*
 * An ObservableOnSubscribe for a Dropbox download. It opens a downloader for the file's lower-case
 * path, stores it on the view model as client, and writes the body to target. It emits a
 * percentage on every progress callback and then completes.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import androidx.activity.DropboxClientFactory;

import com.dropbox.core.DbxDownloader;
import com.dropbox.core.v2.files.FileMetadata;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import app.callbacks2.DownloadViewModel;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import notification.TransferNotifier;

/**
 * The Dropbox view model's download: streams one file into its target, emitting the percent done
 * and showing it in the notification. The downloader is kept on the view model, so a cancel can
 * close it and end the stream.
 */
public final class k implements ObservableOnSubscribe<Integer> {
    public final DownloadViewModel viewModel;
    public final FileMetadata fileItem;
    public final File target;

    public k(DownloadViewModel viewModel, FileMetadata fileItem, File target) {
        this.viewModel = viewModel;
        this.fileItem = fileItem;
        this.target = target;
    }

    @Override
    public final void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        TransferNotifier notifier = TransferNotifier.getInstance(viewModel.getApplication());
        String name = fileItem.getName();
        long size = fileItem.getSize();
        // Shows the notification at 0 before any bytes arrive.
        notifier.showProgress(0, name, true);
        DbxDownloader<FileMetadata> downloader = DropboxClientFactory.getClient().files().download(fileItem.getPathLower());
        // Stored before the body is read, so a close from elsewhere can interrupt the download
        // while it runs.
        viewModel.client = downloader;
        try (OutputStream out = new FileOutputStream(target)) {
            downloader.download(out, bytes -> {
                // Percent of bytes so far over the metadata size: 512 of 2048 bytes gives 25. An
                // empty file reports 100 instead of dividing by zero.
                int percent = size == 0 ? 100 : (int) (bytes * 100 / size);
                notifier.showProgress(percent, name, true);
                emitter.onNext(percent);
            });
        } finally {
            // Runs after try-with-resources has closed the output file, on failure too. An
            // exception still propagates, so onComplete is skipped and the Observable ends with
            // that error.
            downloader.close();
        }
        emitter.onComplete();
    }
}
