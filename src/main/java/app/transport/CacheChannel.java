/*
 * Channel factory named "cache" whose transports carry no data. Every server transport is one
 * shared NoAcceptTransport, which refuses accept, and every client transport is a new
 * DiscardTransport, which throws on read and write. Its options are built on first use with
 * priority 1, which sorts it ahead of options that fall back to the default of 10. start and stop
 * do nothing, and isActive is always true.
 */
package app.transport;

import wire.ServerTransport;
import wire.Transport;
import wire.TransportException;

public final class CacheChannel implements ChannelFactory {
    /**
     * Created lazily on the first server-transport request, then returned by both server getters
     * for every instance.
     */
    public static NoAcceptTransport sharedNullTransport;
    public ChannelOptions options;
    
	@Override
    public boolean isActive() {
        return true;
    }

	@Override
	public void start() {
	}

	@Override
	public void stop() {
	}

    @Override
    public final String getTransportName() {
        return "cache";
    }
    
    @Override
    public final ChannelOptions getOptions() {
        if (this.options == null) {
            this.options = new ChannelOptions();
            this.options.properties.put(ChannelOptions.ChannelOption.PRIORITY, new Integer(1));
        }
        return this.options;
    }
    
    @Override
    public final int compareTo(TransportChannel channelFactory) {
        ChannelOptions channelOptions = getOptions();
        ChannelOptions channelOptions2 = channelFactory.getOptions();
        // Lower priority numbers sort first; for example, this factory's 1 against a default 10
        // gives -9.
        return channelOptions.getPriority() - channelOptions2.getPriority();
    }
    
    @Override
    public final ServerTransport newServerTransport(int i, String address) throws TransportException {
        if (CacheChannel.sharedNullTransport == null) {
            CacheChannel.sharedNullTransport = new NoAcceptTransport();
        }
        return CacheChannel.sharedNullTransport;
    }

    @Override
    public final Transport newClientTransport(int i, String address) throws TransportException {
        return new DiscardTransport(address);
    }

    @Override
    public final ServerTransport getServerTransport(int i, String address) throws TransportException {
        if (CacheChannel.sharedNullTransport == null) {
            CacheChannel.sharedNullTransport = new NoAcceptTransport();
        }
        return CacheChannel.sharedNullTransport;
    }

    @Override
    public final Transport getClientTransport(int i, String address) throws TransportException {
        return new DiscardTransport(address);
    }
}
