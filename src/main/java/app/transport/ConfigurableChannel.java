/*
 * Channel contract for transports built from a ChannelConfig rather than from an int and an
 * address. It creates reader and writer transports, server transports and their URLs, and
 * connections from strings or transports. It also reports whether it is secure and accepts
 * ChannelListener registrations.
 */
package app.transport;

import remote.Connection;
import util.ChannelListener;
import wire.ServerTransport;
import wire.Transport;
import wire.TransportException;

public interface ConfigurableChannel extends TransportChannel {
    void addListener(ChannelListener channelListener);
    
    Transport createReader(ChannelConfig channelConfig) throws TransportException;
    Transport createWriter(ChannelConfig channelConfig) throws TransportException;

    boolean isSecure();
    String getUrl(Connection connection);
    String describeTransport(Transport transport) throws TransportException;
    ServerTransport getServerTransportSource() throws TransportException;
    
    String createTransportUrl(ServerTransport serverTransport, boolean isDataChannel) throws TransportException;
    ServerTransport createServerTransport() throws TransportException;
    Connection createClient(String string, Transport transport);
    Connection getDefaultConfig() throws TransportException;
    Connection openConnection(String string) throws TransportException;
}
