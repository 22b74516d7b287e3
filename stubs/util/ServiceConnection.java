// Stands in for WhisperLink's connection to a callback service (not served). WhisperLink is not served
// here, so connecting always fails.
package util;

import connect.ConnectException;

public class ServiceConnection<N, T extends rpc.ServiceClient> {
    public final model.DeviceCallback callback;
    public final rpc.ClientFactory<T> factory;

    public ServiceConnection(model.DeviceCallback callback, rpc.ClientFactory<T> factory) {
        this.callback = callback;
        this.factory = factory;
    }

    public N connect(int timeoutMillis) throws ConnectException {
        throw new ConnectException("WhisperLink is not served here");
    }

    public void close() {
    }

    public interface ConnectHandler<N> {
        void connectSuccess(N client) throws Exception;

        void connectFail(int code) throws ConnectException;
    }

    public interface DiscoveryConnectHandler<N> extends ConnectHandler<N> {
        boolean invoke(N client) throws Exception;
    }
}
