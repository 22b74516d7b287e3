// Stands in for WhisperLink's base of a local service (not served): its lifecycle, its processor and its own
// description.
package core;

public abstract class ServiceStub {
    public abstract Object asBinder();

    public abstract void start();

    public abstract void stop();

    public abstract rpc.Processor getStub();

    public abstract model.Service getLocalService();
}
