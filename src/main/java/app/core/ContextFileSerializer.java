/*
 * Moves files between directory and name pairs, holds a static app Context for other classes, and
 * serializes byte arrays as raw bytes. serialize writes a byte array as it is, and deserialize
 * reads a stream to its end and returns it as one byte array.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public final class ContextFileSerializer implements Serializer {
    /**
     * Must be assigned before getContext is used; InstallationIdStore.getInstallationFile
     * dereferences it directly.
     */
    public static Context appContext;

    public static Context getContext() {
        return appContext;
    }

    /**
     * Copies the source to the target and then deletes the source, which makes it a move. It
     * returns quietly if either reference is null or any directory or name is empty.
     */
    public static void copyFile(FileRef fileRef, FileRef fileRef2) {
        if (fileRef == null || fileRef2 == null) {
            return;
        }
        String dirFrom = (String) fileRef.directory;
        String fromFile = (String) fileRef.name;
        String dirTo = (String) fileRef2.directory;
        String nameTo = (String) fileRef2.name;
        if (TextUtils.isEmpty(dirFrom) || TextUtils.isEmpty(fromFile)
                || TextUtils.isEmpty(dirTo) || TextUtils.isEmpty(nameTo)) {
            return;
        }
        FileChannel inStream = null;
        FileChannel outInStream = null;
        boolean copied = false;
        try {
            File inFile = new File(dirFrom, fromFile);
            File outFile = new File(dirTo, nameTo);
            // Creates any missing target directories and removes an existing target file before
            // writing.
            outFile.getParentFile().mkdirs();
            outFile.delete();
            inStream = new FileInputStream(inFile).getChannel();
            outInStream = new FileOutputStream(outFile).getChannel();
            // Copies the whole source, from position 0 up to its current size, in one call.
            outInStream.transferFrom(inStream, 0L, inStream.size());
            copied = true;
        } catch (Exception e) {
            // Any failure is swallowed; copied stays false, so the source file is kept.
            e.getMessage();
        } finally {
            IoUtils.closeQuietly(inStream);
            IoUtils.closeQuietly(outInStream);
        }
        // The source is removed only after a successful copy
        if (copied) {
            new File((String) fileRef.directory, (String) fileRef.name).delete();
        }
    }

    public ContextFileSerializer() {
    }

    @Override
    public void serialize(OutputStream outputStream, Object value) throws IOException {
        // The value must be a byte[], or the cast throws; null writes nothing.
        byte[] bArr = (byte[]) value;
        if (bArr != null) {
            outputStream.write(bArr, 0, bArr.length);
        }
    }

    @Override
    public Object deserialize(InputStream inputStream) throws IOException {
        // Reads in 1024-byte chunks until read returns -1; an empty stream gives an empty array.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (true) {
            int read = inputStream.read(buffer);
            if (read < 0) {
                return output.toByteArray();
            }
            output.write(buffer, 0, read);
        }
    }
}
