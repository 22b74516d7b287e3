// Stands in for the TServiceClient of WhisperLink's Thrift fork (not served), an interface there.
package thrift;

public interface TServiceClient {
}
