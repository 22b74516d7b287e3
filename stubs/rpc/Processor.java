// Stands in for the TProcessor of WhisperLink's Thrift fork (not served); only the type is used.
package rpc;

public interface Processor {
}
