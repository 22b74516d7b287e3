/*
 * The operations every explorer implements. start is given the discovery manager and registrar,
 * stop ends it, and the other methods toggle searching, discoverability and announcing.
 */
package app.device;

/**
 * A way of finding WhisperLink devices (one per discovery technology), with an id and a type.
 */
public interface Explorer {
    String getId();

    String getType();

    void start(DiscoveryManager2 manager, RegistrarService registrar);

    void stop();

    void search();

    void stopSearch();

    void enableDiscoverable();

    void disableDiscoverable();

    void announce();

    void refresh();
}
