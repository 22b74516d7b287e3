/*
 * generateToken returns a token string or fails with a transport exception.
 */
package app.transport;

/**
 * Makes the auth token of an internal route.
 */
public interface AuthTokenProvider {
    String generateToken() throws rn.TransportException;
}
