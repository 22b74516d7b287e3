/*
 * Forwarding transport that passes each call to a wrapped transport, with three additions: null
 * guards on close, flush and isOpen; a best-effort flush before close; and end-of-file translation
 * on reads. Subclasses such as BridgeTransport override open to run a handshake on the delegate
 * before traffic flows.
 */
package app.transport;

import wire.Transport;
import wire.TransportException;

public class DelegatingTransport extends Transport {
    public Transport delegate;

    public DelegatingTransport(Transport transport) {
        this.delegate = transport;
    }

    @Override
    public void close() {
        if (this.delegate == null) {
            return;
        }
        // Any flush failure is swallowed so that the delegate is still closed.
        try {
            this.delegate.flush();
        } catch (Exception e) {
        }
        this.delegate.close();
    }
    
    @Override
    public final void setTimeout(int timeout) {
        // Unlike close, flush and isOpen, this method and the remaining ones assume a non-null
        // delegate.
        this.delegate.setTimeout(timeout);
    }
    
    @Override
    public void flush() throws TransportException {
        if (this.delegate == null) {
            return;
        }
        this.delegate.flush();
    }
    
    @Override
    public final byte[] getBuffer() {
        return this.delegate.getBuffer();
    }
    
    @Override
    public final int getBytesRemaining() {
        return this.delegate.getBytesRemaining();
    }
    
    @Override
    public final int getBytesWritten() {
        return this.delegate.getBytesWritten();
    }
    
    @Override
    public boolean isOpen() {
        if (this.delegate == null) {
            return false;
        }
        return this.delegate.isOpen();
    }
    
    // An end-of-file transport error (code 4) is reported as -1
    @Override
    public int read(byte[] buff, int offset, int len) throws TransportException {
        try {
            return this.delegate.read(buff, offset, len);
        } catch (TransportException e) {
            if (e.code == 4) {
                return -1;
            }
            throw e;
        }
    }

    @Override
    public int readAll(int i, byte[] bArr) throws TransportException {
        // Uses the same mapping as read: code 4 becomes -1, and every other error propagates.
        try {
            return this.delegate.readAll(i, bArr);
        } catch (TransportException e) {
            if (e.code == 4) {
                return -1;
            }
            throw e;
        }
    }
    
    @Override
    public void write(byte[] buffer, int offset, int length) throws TransportException {
        this.delegate.write(buffer, offset, length);
    }
}
