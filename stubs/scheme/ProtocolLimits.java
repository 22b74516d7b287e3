// Stands in for the scheme value a protocol of WhisperLink's Thrift fork reports (not served).
package scheme;

public class ProtocolLimits {
    public final int kind;

    public ProtocolLimits(int kind) {
        this.kind = kind;
    }
}
