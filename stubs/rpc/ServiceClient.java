// Stands in for WhisperLink's Thrift service client type (not served); only the type is used.
package rpc;

public interface ServiceClient {
}
