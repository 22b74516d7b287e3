// Stands in for the TTransport of WhisperLink's Thrift fork (not served): besides libthrift's members it has
// setTimeout, getBytesWritten and readAll(length, buffer), and throws its own TransportException.
package wire;

public abstract class Transport extends rn.Transport {
    // A transport that needs no opening keeps this.
    @Override
    public void open() throws TransportException {
    }

    @Override
    public abstract int read(byte[] buffer, int offset, int length) throws TransportException;

    @Override
    public abstract void write(byte[] buffer, int offset, int length) throws TransportException;

    @Override
    public void flush() throws TransportException {
    }

    public void setTimeout(int timeout) {
    }

    public byte[] getBuffer() {
        return null;
    }

    public int getBytesRemaining() {
        return -1;
    }

    public int getBytesWritten() {
        return 0;
    }

    // Reads exactly length bytes into the start of buffer; end of stream is error code 4.
    public int readAll(int length, byte[] buffer) throws TransportException {
        int got = 0;
        while (got < length) {
            int n = read(buffer, got, length - got);
            if (n <= 0) {
                throw new TransportException(4, "End of stream after " + got + " of " + length + " bytes");
            }
            got += n;
        }
        return got;
    }
}
