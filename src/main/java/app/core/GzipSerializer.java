/*
 * Wraps a delegate serializer with gzip compression. serialize compresses what the delegate
 * writes, and deserialize decompresses before handing the stream to the delegate.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class GzipSerializer<ObjectType> implements Serializer<Object> {
    public final Serializer<Object> delegate;

    public GzipSerializer(DataSerializer serializer) {
        this.delegate = serializer;
    }

    @Override
    public final void serialize(OutputStream outputStream, Object objectType) throws IOException {
        GZIPOutputStream gzipStream = null;
        try {
            gzipStream = new GZIPOutputStream(outputStream);
            Serializer<Object> serializer = this.delegate;
            // With a null delegate or value, an empty gzip stream, holding only header and
            // trailer, is still written.
            if (serializer != null && objectType != null) {
                serializer.serialize(gzipStream, objectType);
            }
            // Closing writes the gzip trailer and also closes the caller's outputStream;
            // closeQuietly covers the path where an exception skips this.
            gzipStream.close();
        } finally {
            IoUtils.closeQuietly(gzipStream);
        }
    }

    @Override
    public final ObjectType deserialize(InputStream input) throws IOException {
        GZIPInputStream gzipStream = null;
        try {
            gzipStream = new GZIPInputStream(input);
            Serializer<Object> serializer = this.delegate;
            // A null delegate gives null, after the gzip header has been read.
            Object object = serializer != null ? serializer.deserialize(gzipStream) : null;
            return (ObjectType) object;
        } finally {
            IoUtils.closeQuietly(gzipStream);
        }
    }
}
