/*
 * Implementations start their service when launch is called.
 */
package app.device;

/**
 * A service the registrar can launch; callers wait on it until the service runs.
 */
public interface ServiceEntry {
    void launch();
}
