/*
 * Server transport wrapper whose accept takes the transport returned by the wrapped server's open
 * and wraps it in a server-side BridgeTransport. It opens the bridge at once, so the peer's Device
 * header is read before the connection is returned.
 */
package app.transport;

import app.remote.Device;
import wire.ServerTransport;
import wire.Transport;
import wire.TransportException;

public final class ClientTransport extends DelegatingServerTransport {
    public ClientTransport(ServerTransport serverTransport) {
        super(serverTransport);
    }

    @Override
    public final Transport accept() throws TransportException {
        BridgeTransport bridgeTransport = new BridgeTransport(this.delegate.open(), (Device)null, true);
        bridgeTransport.open();
        return bridgeTransport;
    }
}
