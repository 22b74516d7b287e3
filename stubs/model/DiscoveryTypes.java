// Stands in for WhisperLink's discovery callback service types (not served): its client and its protocol
// with the protocol's client factory.
package model;

public final class DiscoveryTypes {
    private DiscoveryTypes() {
    }

    public interface Client {
    }

    public interface Protocol extends rpc.ServiceClient {
        final class Factory implements rpc.ClientFactory<Protocol> {
        }
    }
}
