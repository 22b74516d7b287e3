// Stands in for the TServiceClientFactory of WhisperLink's Thrift fork (not served).
package thrift;

public interface TServiceClientFactory {
    TServiceClient getClient(thrift.protocol.TProtocol protocol);
}
