// Stands in for WhisperLink's factory of Thrift service clients (not served); only the type is used.
package rpc;

public interface ClientFactory<T extends ServiceClient> {
}
