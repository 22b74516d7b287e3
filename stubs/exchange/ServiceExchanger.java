// Stands in for WhisperLink's exchange of service lists with a found device (not served); WhisperLink is not
// served here, so no exchange has a result.
package exchange;

import app.device.DeviceRegistry;
import app.device.DiscoveryManager2;
import app.device.Explorer;
import app.remote.Device;
import app.remote.ExchangeResult;

public final class ServiceExchanger {
    private ServiceExchanger() {
    }

    public static ExchangeResult exchange(Device device, String key, DeviceRegistry registry, DiscoveryManager2 manager,
            Explorer explorer, boolean force) {
        return null;
    }

    public static ExchangeResult exchangeById(Device device, DiscoveryManager2 manager, String explorerType,
            Explorer explorer, DeviceRegistry registry) {
        return null;
    }
}
