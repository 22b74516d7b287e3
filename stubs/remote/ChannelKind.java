// Stands in for WhisperLink's channel kinds of a service (not served), as bit flags.
package remote;

public final class ChannelKind implements thrift.TEnum {
    public static final ChannelKind BRIDGE = new ChannelKind(1);
    public final int value;

    public ChannelKind(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
