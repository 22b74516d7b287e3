/*
 * Turns a service description into transports. findTransportHandle picks a channel factory, first
 * by name through the registry and otherwise as the first active, non-excluded factory by
 * priority. It then asks that factory for a client transport and returns it together with the
 * factory's name. createServerChannel asks a given factory for a server transport and wraps it
 * according to the service's flags, either in a bridging ClientTransport, as the registered secure
 * provider's transport, or in a WhisperLinkServerTransport.
 */
package app.transport;

import explorer.ExplorerRegistry;
import format.SizeFormatter;
import registry.ServiceRegistry;
import remote.ChannelKind;
import remote.ServiceDescription;
import app.remote.ServiceFlags;
import remote.TransportKind;
import util.Log;
import wire.ServerTransport;
import wire.Transport;
import wire.TransportException;

import java.util.HashSet;
import java.util.Iterator;
import java.util.TreeSet;

public final class TransportUtil {
	/**
	 * Returns null rather than throwing when no factory can be found. A negative mtu is treated as
	 * 0.
	 */
	public static TransportHandle findTransportHandle(ServiceDescription service, String channelName, int mtu, HashSet excludedTypes) throws TransportException {
		ServiceRegistry serviceRegistry = ServiceRegistry.getInstance();
		String type = channelName;
	    // A name that SizeFormatter.isMemory accepts clears the registry's store and is looked up
	    // as "memory". This path requires the registry instance to be an ExplorerRegistry.
	    if (SizeFormatter.isMemory(type)) {
	        ((ExplorerRegistry)ServiceRegistry.getInstance()).store.clear();
	        type = "memory";
	    }
	    ChannelFactory factory = serviceRegistry.findFactory(service, type);
	    if (factory == null) {
	        // Fall back to the active, non-excluded factory that sorts first by priority
	        TreeSet set = new TreeSet();
	        // The TreeSet orders factories with their compareTo, so lower priority numbers win;
	        // the cache factory at 1 beats one at the default 10. Factories of equal priority
	        // compare as equal, so only the first one added is kept.
	        Iterator<ChannelFactory> factoriesIterator = ServiceRegistry.getInstance().services.values().iterator();
	        while (factoriesIterator.hasNext()) {
	            ChannelFactory candidate = factoriesIterator.next();
	            boolean add = true;
	            if (!(candidate == null || !candidate.isActive())) {
	                if (excludedTypes.contains(candidate.getTransportName())) {
	                    add = false;
	                }
	            } else {
	                add = false;
	            }
	            if (add) {
	                set.add(candidate);
	            }
	        }
	        factory = set.isEmpty() ? null : (ChannelFactory) set.iterator().next();
	    }
	    if (factory == null) {
	    	Log.error("TTransportManager", "Unable to get internal transport, channel factory is null", null);
	        return null;
	    }
        Transport endpoint;
	    // For clients, DIRECT services use the factory's get variant, whereas createServerChannel
	    // uses the new variant for DIRECT services.
	    if (j5.DeviceUtils.isFlagSet(service.kind, TransportKind.DIRECT)) {
	        if (mtu < 0) {
	        	mtu = 0;
	        }
	        endpoint = factory.getClientTransport(mtu, service.address);
	    } else {
	        if (mtu < 0) {
	        	mtu = 0;
	        }
	        endpoint = factory.newClientTransport(mtu, service.address);
	    }
	    return new TransportHandle(endpoint, factory.getTransportName(), null);
	}
	
	public static ServerTransport createServerChannel(ServiceDescription service, ChannelFactory factory, int mtu) throws TransportException {
		ServerTransport serverTransport;
		if (j5.DeviceUtils.isFlagSet(service.kind, TransportKind.DIRECT)) {
		    if (mtu < 0) {
		    	mtu = 0;
	        }
    		serverTransport = factory.newServerTransport(mtu, service.address);
    	} else {
            if (mtu < 0) {
            	mtu = 0;
    		}
    		serverTransport = factory.getServerTransport(mtu, service.address);
            boolean bridging = false;
    		// The ClientTransport wrapper is added only when the service has flag TWO and the
    		// BRIDGE channel kind, so that each accepted connection first reads the peer's Device
    		// header.
    		if (j5.DeviceUtils.isFlagSet(service.flags, ServiceFlags.TWO) && j5.DeviceUtils.isFlagSet(service.channelKind, ChannelKind.BRIDGE)) {
    		    bridging = true;
    		}
            if (bridging) {
    			serverTransport = new ClientTransport(serverTransport);
    		}
    	}
    	// Transports that already delegate or never accept are returned unwrapped
    	if (serverTransport instanceof DelegatingServerTransport || serverTransport instanceof NoAcceptTransport) {
        } else if (j5.DeviceUtils.isFlagSet(service.kind, TransportKind.SECURE)) {
            // A SECURE service takes the provider's own server transport in place of the
            // factory's, and fails when no provider is registered.
            if (ServiceRegistry.getInstance().has(SecureTransportProvider.class)) {
                SecureTransportProvider provider = ServiceRegistry.getInstance().get(SecureTransportProvider.class);
                factory.getTransportName();
                serverTransport = provider.getServerTransport();
            } else {
                throw new TransportException("Secure Transport not supported");
            }
        } else {
            // Every remaining case is wrapped in a WhisperLinkServerTransport with its secure flag
            // set to true.
            serverTransport = new WhisperLinkServerTransport(serverTransport, factory.getTransportName(), true);
        }
    	return serverTransport;
    }

    /**
     * Pairs a client transport with the name of the factory that made it; only these two values
     * are kept.
     */
    public static final class TransportHandle {
        public final String channelName;
        public final Transport endpoint;
    
        public TransportHandle(Transport transport, String channelName, String dataChannel) {
            this.endpoint = transport;
            this.channelName = channelName;
        }
    }
}
