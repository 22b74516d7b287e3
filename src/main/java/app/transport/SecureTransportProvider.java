/*
 * Lifecycle service that supplies secure transports. TransportUtil fetches it from the service
 * registry and uses its server transport when a service is marked SECURE. It also exposes a token,
 * session, state, name and credentials.
 */
package app.transport;

import auth.CredentialsException;
import registry.Lifecycle;
import wire.TransportException;

public interface SecureTransportProvider extends Lifecycle {
    public WhisperLinkTransport createTransport() throws TransportException;
    public WhisperLinkServerTransport getServerTransport();
    public Object getToken() throws TransportException;
    public void close() throws TransportException;
    public Object getSession();
    public String getName();
    public Object getState() throws TransportException;
    public AuthSource.Credentials getCredentials() throws CredentialsException;
}
