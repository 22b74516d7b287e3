// Stands in for WhisperLink's Thrift processor that serves a service implementation (not served).
package model;

public class RemoteServicesStub<T> implements rpc.Processor {
    public final T service;

    public RemoteServicesStub(T service) {
        this.service = service;
    }
}
