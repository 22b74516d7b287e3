// Stands in for the TTransport of WhisperLink's Thrift fork as the router names it (not served).
package rn;

public abstract class Transport {
    public abstract boolean isOpen();

    public abstract void open() throws TransportException;

    public abstract void close();

    public abstract int read(byte[] buffer, int offset, int length) throws TransportException;

    public abstract void write(byte[] buffer, int offset, int length) throws TransportException;

    public void flush() throws TransportException {
    }
}
