/*
 * Holds a byte payload, an optional header, a compressed flag and a status code. Its serializer
 * writes these in a fixed order: the flag, the payload length and bytes, the header length and
 * bytes, then the status code. deserialize reads them back in that same order.
 */
package app.core;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class Payload {
    public final byte[] header;
    public final byte[] payload;
    public final boolean compressed;
    public final int statusCode;

    public static final class PayloadSerializer implements Serializer {
        @Override
        public final void serialize(OutputStream outputStream, Object value) throws IOException {
            Payload payload = (Payload) value;
            if (payload != null) {
                PayloadWriter payloadWriter = new PayloadWriter(outputStream);
                payloadWriter.writeBoolean(payload.compressed);
                // A null array is written as length zero with no bytes after it. deserialize reads
                // it back as null.
                if (payload.payload == null) {
                    payloadWriter.writeInt(0);
                } else {
                    payloadWriter.writeInt(payload.payload.length);
                    payloadWriter.write(payload.payload);
                }
                if (payload.header == null) {
                    payloadWriter.writeInt(0);
                } else {
                    payloadWriter.writeInt(payload.header.length);
                    payloadWriter.write(payload.header);
                }
                // The status code comes last, so the reader takes it after both arrays.
                payloadWriter.writeInt(payload.statusCode);
                payloadWriter.flush();
            }
        }

        @Override
        public final Object deserialize(InputStream inputStream) throws IOException {
            DataInputStream payloadReader = new PayloadReader(inputStream);
            boolean readBoolean = payloadReader.readBoolean();
            int readInt = payloadReader.readInt();
            byte[] payloadBytes = null;
            // A length of zero or less leaves the array null. For example, an empty header written
            // as 0 comes back as null, not as an empty array.
            if (readInt > 0) {
                payloadBytes = new byte[readInt];
                payloadReader.readFully(payloadBytes, 0, readInt);
            }
            readInt = payloadReader.readInt();
            byte[] headerBytes = null;
            if (readInt > 0) {
                headerBytes = new byte[readInt];
                payloadReader.readFully(headerBytes, 0, readInt);
            }
            // The constructor takes the status code first, then the flag, header and payload,
            // which is not the order they were read.
            return new Payload(payloadReader.readInt(), readBoolean, headerBytes, payloadBytes);
        }

        /**
         * close does nothing here, so closing this wrapper leaves the caller's stream open.
         * PayloadWriter does the same.
         */
        public static final class PayloadReader extends DataInputStream {
            public PayloadReader(InputStream inputStream) {
                super(inputStream);
            }

            @Override
            public final void close() {
            }
        }

        public static final class PayloadWriter extends DataOutputStream {
            public PayloadWriter(OutputStream outputStream) {
                super(outputStream);
            }

            @Override
            public final void close() {
            }
        }
    }

    public Payload(int statusCode, boolean compressed, byte[] header, byte[] payload) {
        this.payload = payload;
        this.header = header;
        this.compressed = compressed;
        this.statusCode = statusCode;
    }
}
