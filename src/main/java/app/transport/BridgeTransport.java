/*
 * Wraps a transport so that, when opened, a flag and an optional Device record are exchanged
 * before any other traffic. The client side writes one byte saying whether a session Device
 * follows, then the Device itself. The server side reads that flag and, if it is set, builds its
 * session from the bytes that follow. The opened and written flags limit each side's exchange to
 * once per instance, so repeated open calls neither resend nor reread the header.
 */
package app.transport;

import protocol.BinaryProtocol;
import app.remote.Device;
import rpc.ProtocolException;
import util.Log;
import wire.Transport;
import wire.TransportException;

public final class BridgeTransport extends DelegatingTransport {
    /**
     * On the server side this is replaced only when the peer's flag is true; otherwise it keeps
     * the value given to the constructor.
     */
    public Device session;
    public boolean server;
    public boolean opened;
    public boolean written;
    
    public BridgeTransport(Transport transport, Device device, boolean server) {
        super(transport);
        this.session = device;
        this.server = server;
    }

    @Override
    public final void open() throws TransportException {
        // Only the client side opens the underlying transport, and only when it is not already
        // open.
        if (!this.delegate.isOpen() && !this.server) {
            this.delegate.open();
        }
        if (this.server) {
            if (!this.opened) {
                try {
                    BinaryProtocol binaryProtocol = new BinaryProtocol(this.delegate);
                    // A false flag means no Device data follows. opened is set only after a
                    // successful read, so a failed open can be retried and will read the header
                    // again.
                    if (binaryProtocol.readBool()) {
                        this.session = new Device();
                        this.session.readFrom(binaryProtocol);
                    }
                    this.opened = true;
                } catch (ProtocolException e) {
                    Log.error("TBridgeTransport", "Open Server Error:", e);
                    throw new TransportException("Bad read of Device", e);
                }
            }
        } else if (!this.written) {
            try {
                BinaryProtocol binaryProtocol2 = new BinaryProtocol(this.delegate);
                // The client writes a presence byte of 1 or 0 and follows it with the Device only
                // when the byte is 1, matching the server's readBool.
                binaryProtocol2.writeByte(this.session != null ? (byte) 1 : (byte) 0);
                Device device = this.session;
                if (device != null) {
                    device.writeTo(binaryProtocol2);
                }
                this.written = true;
            } catch (ProtocolException e2) {
                Log.error("TBridgeTransport", "Open Client Error:", e2);
                throw new TransportException("Bad write of Device", e2);
            }
        }
    }
}
