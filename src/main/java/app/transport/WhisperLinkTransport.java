/*
 * Wraps a stream and keeps the connection's header values beside it. open opens the wrapped stream
 * only when it is closed, and flushHeaders ends the header phase before flushing. The constructor
 * copies the header fields from its arguments and replaces a null service description or device
 * with an empty one, so neither is null afterwards.
 */
package app.transport;

import app.remote.Device;
import app.remote.Service2;
import java.util.Map;
import wire.Transport;
import wire.TransportException;

/**
 * The WhisperLink connection: a wrapped stream with the connection headers (service, device, channel,
 * security, ids and times) that the router reads and copies between the client and service sides.
 */
public class WhisperLinkTransport extends DelegatingTransport {
    /**
     * The same stream that is given to the parent as its delegate.
     */
    public final rn.Transport innerTransport;
    public Service2 description;
    public Device device;
    public String connectionId;
    public String sessionKey;
    public boolean appDirect;
    public Map headers;
    public String channel;
    public rn.Transport associated;
    public boolean security;
    public String authToken;
    public int timeout;
    public String connInfo;
    public Object metadata;
    public Object extras;
    /**
     * The constructor never sets the fields from here down, so they start at 0, false or null.
     */
    public int flags;
    public Object pending;
    public int retryCount;
    public String lastError;
    public long startTime;
    public long endTime;
    public int statusCode;
    // Headers may be set until they are written to the stream.
    public boolean headersWritable = true;

    public WhisperLinkTransport(Transport transport, Service2 description, Device device, String connectionId, String sessionKey,
            boolean appDirect, Map headers, String channel, rn.Transport associated, boolean security, String authToken,
            int timeout, String connInfo, Object metadata, Object extras) {
        super(transport);
        this.innerTransport = transport;
        this.description = description != null ? description : new Service2();
        this.device = device != null ? device : new Device();
        this.connectionId = connectionId;
        this.sessionKey = sessionKey;
        this.appDirect = appDirect;
        this.headers = headers;
        this.channel = channel;
        this.associated = associated;
        this.security = security;
        this.authToken = authToken;
        this.timeout = timeout;
        this.connInfo = connInfo;
        this.metadata = metadata;
        this.extras = extras;
    }

    public boolean getSecurity() {
        return this.security;
    }

    // Opens the wrapped stream unless it is open already.
    public void openTransport() throws TransportException {
        // The check makes repeated opens harmless: a second call finds the stream open and does
        // nothing.
        if (!this.delegate.isOpen()) {
            this.delegate.open();
        }
    }

    @Override
    public void open() throws TransportException {
        openTransport();
    }

    // Ends the header phase: from here on the headers are fixed.
    public void flushHeaders() throws TransportException {
        // The flag is cleared before flush, so it stays false even if flush throws.
        this.headersWritable = false;
        flush();
    }
}
