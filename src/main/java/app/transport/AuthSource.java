/*
 * Holds a credentials pair whose name and secret are final, set once by the constructor and read
 * directly.
 */
package app.transport;

/**
 * Where the secure transports take their credentials from.
 */
public interface AuthSource {
    /** A user's credentials: the name and the secret. */
    final class Credentials {
        public final String name;
        public final String secret;

        public Credentials(String name, String secret) {
            this.name = name;
            this.secret = secret;
        }
    }
}
