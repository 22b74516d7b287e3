/*
 * Adds to a transport channel two pairs of methods that produce server and client transports from
 * an int and an address. TransportUtil chooses the new or get variant according to the service's
 * DIRECT flag.
 */
package app.transport;

import wire.ServerTransport;
import wire.Transport;
import wire.TransportException;

public interface ChannelFactory extends TransportChannel {
	ServerTransport newServerTransport(int i, String address) throws TransportException;

	Transport newClientTransport(int i, String address) throws TransportException;
    
	ServerTransport getServerTransport(int i, String address) throws TransportException;

	Transport getClientTransport(int i, String address) throws TransportException;
}
