/*
 * Once the result callback succeeds, registers the stored device, service description and session
 * id with the ServiceCallbackHost.Callback it receives. A failure only logs a warning with the
 * status code, and nothing is registered.
 */
package app.device;

import app.remote.ServiceCallbackHost;
import j5.Log2;
import on.RemoteCallException;

public final class ServiceCallbackNotifier implements j5.ResultCallbacks.ResultCallback {

    /**
     * Holds the device, despite the field name; it is passed as the first argument to register.
     */
    public final app.remote.Device headers;
    public final app.remote.Service2 description;
    public final String sessionId;

    public ServiceCallbackNotifier(app.remote.Device dev, app.remote.Service2 sd, String sid) {
        this.headers = dev;
        this.description = sd;
        this.sessionId = sid;
    }

    @Override
    public final void onSuccess(Object callback) throws RemoteCallException {
        ((ServiceCallbackHost.Callback) callback).register(this.headers, this.description, this.sessionId);
    }

    @Override
    public final void onFailure(int statusCode) throws RemoteCallException {
        Log2.warn("RegistrarService", "Failed to connect to service removed callback: " + statusCode, null);
    }

}
