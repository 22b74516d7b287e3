/*
 * Server transport that wraps each accepted connection in a WhisperLinkTransport for the
 * configured channel and secure flag, and runs its opening step before returning it. If opening
 * fails, the new transport is closed and the error is rethrown as the same kind, keeping the
 * status code of a StatusException. Any other exception closes the wrapped server transport itself
 * and surfaces as a TransportException.
 */
package app.transport;

import app.transport.errors.StatusException;
import util.Log;
import wire.ServerTransport;
import wire.Transport;
import wire.TransportException;

public final class WhisperLinkServerTransport extends DelegatingServerTransport {
    public String channel;
    public boolean secure;
    
    public WhisperLinkServerTransport(ServerTransport serverTransport, String channel, boolean secure) {
        super(serverTransport);
        this.channel = channel;
        this.secure = secure;
    }

    @Override
    public final Transport accept() throws TransportException {
        Log.warn("TWhisperLinkServerTransport", "WL Transport AcceptImpl chan=" + this.channel, null);
        Transport transportDelegate = null;
        try {
            WhisperLinkTransport transport = new WhisperLinkTransport(this.delegate.open(), null, null, null, null, false, null, this.channel, null, this.secure, null, 0, null, null, null);
            try {
                transport.openTransport();
                transportDelegate = transport;
            } catch (StatusException e) {
                Log.error("TWhisperLinkServerTransport", "Fail to open TWhisperLinkTransport during TWhisperLinkServerTransport accept", e);
                transport.close();
                throw new StatusException(e.code, e);
            } catch (TransportException e2) {
                Log.error("TWhisperLinkServerTransport", "Fail to open TWhisperLinkTransport during TWhisperLinkServerTransport accept", e2);
                transport.close();
                throw new TransportException(e2);
            }
        } catch (StatusException e3) {
            throw e3;
        } catch (TransportException e4) {
            throw e4;
        } catch (Exception e5) {
            Log.warn("TWhisperLinkServerTransport", "Problem accepting connection", e5);
            try {
                this.delegate.close();
            } catch (Exception e6) {
            }
            throw new TransportException(e5);
        }
        return transportDelegate;
    }
}
