// Stands in for WhisperLink's transport kinds of a service (not served), as bit flags.
package remote;

public final class TransportKind implements thrift.TEnum {
    public static final TransportKind DIRECT = new TransportKind(1);
    public static final TransportKind SECURE = new TransportKind(2);
    public final int value;

    public TransportKind(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
