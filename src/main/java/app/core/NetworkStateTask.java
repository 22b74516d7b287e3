/*
 * Task that samples the monitor's connectivity and network type and dispatches a change event only
 * when something changed.
 */
package app.core;

public final class NetworkStateTask extends Task {
    public final NetworkMonitor monitor;

    public NetworkStateTask(NetworkMonitor networkMonitor) {
        this.monitor = networkMonitor;
    }

    @Override
    public final void execute() {
        boolean isConnected = this.monitor.isConnected();
        this.monitor.getClass();
        int networkType = NetworkMonitor.getNetworkType();
        NetworkMonitor networkMonitor = this.monitor;
        // The dirty flag forces one dispatch even with no change; e.g. stored connected true, now
        // false, stores false and dispatches an event carrying false.
        if (networkMonitor.connected != isConnected || networkMonitor.networkType != networkType || networkMonitor.dirty) {
            networkMonitor.connected = isConnected;
            networkMonitor.networkType = networkType;
            networkMonitor.dirty = false;
            NetworkMonitor.getNetworkType();
            boolean connected = this.monitor.connected;
            networkMonitor.dispatch(new NetworkChangeEvent(connected));
        }
    }
}
