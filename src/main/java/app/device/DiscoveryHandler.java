package app.device;

/**
 * Told of discovery changes through a discovery callback client, or of the code it failed with.
 */
public interface DiscoveryHandler extends util.ServiceConnection.DiscoveryConnectHandler<model.DiscoveryTypes.Client> {
}
