package app.device;

/**
 * Told by the explorers of the devices and services they find.
 */
public interface DiscoveryListener {
}
