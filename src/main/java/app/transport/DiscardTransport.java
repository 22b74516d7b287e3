package app.transport;

import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import java.util.Hashtable;

/**
 * Client transport that claims to be open but fails on any read or write.
 */
public final class DiscardTransport extends TTransport {
    public String address;
    public static final Hashtable<String, Object> registry = new Hashtable<>();

    public DiscardTransport(String string) {
        this.address = string;
    }

    @Override
    public final void open() throws TTransportException {
    }

    @Override
    public final void close() {
    }

    @Override
    public final boolean isOpen() {
        return true;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws TTransportException {
        throw new TTransportException("Should not be read!!");
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws TTransportException {
        throw new TTransportException("Should not be written to!!");
    }
}
