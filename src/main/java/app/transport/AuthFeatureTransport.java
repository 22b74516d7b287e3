/*
 * Lets a transport report, through requiresAuth, whether its connections need an auth token.
 */
package app.transport;

/**
 * A transport that can ask for an auth token on the connections routed through it.
 */
public interface AuthFeatureTransport {
    boolean requiresAuth();
}
