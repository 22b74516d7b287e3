/*
 * Placeholder client transport used by the cache channel. open and close do nothing, isOpen always
 * reports true, and any read or write throws a TransportException, so it can sit in a handle but
 * never carries bytes. The address is only stored.
 */
package app.transport;

import wire.Transport;
import wire.TransportException;

import java.util.Hashtable;

public final class DiscardTransport extends Transport {
    public String address;
    public static final Hashtable<String, Object> registry = new Hashtable<>();

    public DiscardTransport(String string) {
        this.address = string;
    }

    @Override
    public final void open() throws TransportException {
    }

    @Override
    public final void close() {
    }

    @Override
    public final boolean isOpen() {
        return true;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws TransportException {
        throw new TransportException("Should not be read!!");
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws TransportException {
        throw new TransportException("Should not be written to!!");
    }
}
