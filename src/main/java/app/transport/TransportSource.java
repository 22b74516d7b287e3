/*
 * Supplies an array of transport channels to whoever asks.
 */
package app.transport;

public interface TransportSource {
    public TransportChannel[] getChannels();
}
