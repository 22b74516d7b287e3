/*
 * Holds a channel's settings in an untyped map keyed by ChannelOption values, and orders option
 * sets by their priority.
 */
package app.transport;

import java.util.HashMap;

public final class ChannelOptions implements Comparable {
    public static enum ChannelOption {
        PRIORITY("priority"),
        DATA_CHANNEL("dataChannel"),
        DATA_CHANNEL_RELIABILITY("dataChannelReliability");

        public final String key;

        private ChannelOption(String key2) {
            this.key = key2;
        }

        @Override
        public final String toString() {
            return this.key;
        }
    }
    
    public HashMap properties = new HashMap();

    /**
     * The PRIORITY entry counts only when it is an Integer. A missing key or a value of another
     * type yields 10, so such options sort after one set to 1.
     */
    public final int getPriority() {
        ChannelOption priority = ChannelOption.PRIORITY;
        if (this.properties.containsKey(priority)) {
            Object getter = this.properties.get(priority);
            if (getter instanceof Integer) {
                return ((Integer) getter).intValue();
            }
        }
        return 10;
    }

    @Override
    public final int compareTo(Object object) {
        ChannelOptions channelOptions = (ChannelOptions) object;
        return getPriority() - channelOptions.getPriority();
    }
}
