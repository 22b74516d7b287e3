/*
 * Declares the callback through which a device's service is registered under a session id;
 * register may fail with a remote call exception.
 */
package app.remote;

/**
 * A host of WhisperLink service callbacks.
 */
public interface ServiceCallbackHost {
    /** Registers a device's service under a session id. */
    interface Callback {
        void register(Device device, Service2 description, String sessionId) throws on.RemoteCallException;
    }
}
