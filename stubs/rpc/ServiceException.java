// Stands in for the error a WhisperLink service reports to its Thrift caller (not served).
package rpc;

public class ServiceException extends thrift.TException {
    public ServiceException(String message) {
        super(message);
    }
}
