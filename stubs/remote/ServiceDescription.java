// Stands in for the WhisperLink service description the transport manager reads (not served): its address,
// and its kind, flags and channel kind as bit masks.
package remote;

public class ServiceDescription {
    public String address;
    public int kind;
    public int flags;
    public int channelKind;
}
