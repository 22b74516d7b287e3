// Stands in for the TServerTransport of WhisperLink's Thrift fork as the router names it (not served).
package rn;

public abstract class ServerTransport {
    public abstract void listen() throws TransportException;

    public abstract Transport accept() throws TransportException;

    public abstract void close();
}
