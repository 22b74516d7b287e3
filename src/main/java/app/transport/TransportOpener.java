/*
 * Single-method contract for something that can be opened, failing with a TransportException.
 */
package app.transport;

public interface TransportOpener {
    public void open() throws wire.TransportException;
}
