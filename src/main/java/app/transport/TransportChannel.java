/*
 * A named channel with options, start and stop, and an activity flag, which can be ordered against
 * other channels.
 */
package app.transport;

public interface TransportChannel extends Comparable<TransportChannel> {
    boolean isActive();
    ChannelOptions getOptions();
    void start();
    void stop();
    String getTransportName();
}
