/*
 * Immutable holder for a target connection, a timeout and a retry count, copied once from a
 * mutable builder whose public fields are filled in first.
 */
package app.transport;

import remote.Connection;

public final class ChannelConfig {
    
    public final Connection target;
    public final int timeout;
    public final int retries;

    public ChannelConfig(ChannelConfigBuilder b) {
        this.target = b.target;
        this.timeout = b.timeout;
        this.retries = b.retries;
    }
    
    public final static class ChannelConfigBuilder {
        public Connection target;
        public int timeout;
        public int retries;
    }
}
