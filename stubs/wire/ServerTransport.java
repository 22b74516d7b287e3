// Stands in for the TServerTransport of WhisperLink's Thrift fork (not served): listen throws nothing,
// interrupt may throw, and open hands over the next accepted transport.
package wire;

public abstract class ServerTransport extends rn.ServerTransport {
    @Override
    public void listen() {
    }

    @Override
    public Transport accept() throws TransportException {
        throw new TransportException(1, "This server transport accepts no connections");
    }

    public final Transport open() throws TransportException {
        return accept();
    }

    public void interrupt() throws TransportException {
    }
}
