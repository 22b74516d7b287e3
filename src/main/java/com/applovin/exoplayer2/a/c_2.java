/*
 * Supplies an RxJava Single with the whole content of one file: subscribe allocates a buffer of
 * the file's length, fills it from a FileInputStream, and emits it.
 */
package com.applovin.exoplayer2.a;

import app.onedrive.handlers.OneDriveViewModel;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The OneDrive upload's source: the picked file's bytes, read off the main thread, which the
 * upload session then receives in chunks.
 */
public final class c_2 implements SingleOnSubscribe<byte[]> {
    public final OneDriveViewModel viewModel;
    public final File file;

    public c_2(OneDriveViewModel viewModel, File file) {
        this.viewModel = viewModel;
        this.file = file;
    }

    @Override
    public final void subscribe(SingleEmitter<byte[]> emitter) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            // read may return fewer bytes than asked, so the loop continues until the buffer is
            // full. If the stream ends early, the unread tail stays zero.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
        }
        emitter.onSuccess(bytes);
    }
}
