/*
 * Server transport that never yields connections: accept always throws, and close and interrupt do
 * nothing. The cache channel shares a single instance of it.
 */
package app.transport;

import wire.ServerTransport;
import wire.Transport;
import wire.TransportException;

public final class NoAcceptTransport extends ServerTransport {
    /* Basically a no-op server transport */
    
    @Override
    public final Transport accept() throws TransportException {
        throw new TransportException("Can't accept connections with this transport.");
    }
    
    @Override
    public final void close() {
    }
    
    @Override
    public final void interrupt() throws TransportException {
    }
}
