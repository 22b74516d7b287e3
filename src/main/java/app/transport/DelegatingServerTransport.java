/*
 * Base class for server transports that forward close, listen and interrupt to a wrapped server
 * transport. Subclasses such as ClientTransport and WhisperLinkServerTransport supply accept and
 * wrap what the delegate yields.
 */
package app.transport;

import wire.ServerTransport;
import wire.TransportException;

public class DelegatingServerTransport extends ServerTransport {
    public ServerTransport delegate;

    public DelegatingServerTransport(ServerTransport serverTransport) {
        this.delegate = serverTransport;
    }
    
    @Override
    public final void close() {
        this.delegate.close();
    }
    
    @Override
    public final void listen() {
        this.delegate.listen();
    }
    
    @Override
    public final void interrupt() throws TransportException {
        this.delegate.interrupt();
    }
}
