package app.transport;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * Creates client and server transports for an address with a given size setting; the get variants
 * are used for direct services in the client path.
 */
public interface ChannelFactory extends TransportChannel {
	TServerTransport newServerTransport(int i, String address) throws TTransportException;

	TTransport newClientTransport(int i, String address) throws TTransportException;
    
	TServerTransport getServerTransport(int i, String address) throws TTransportException;

	TTransport getClientTransport(int i, String address) throws TTransportException;
}
