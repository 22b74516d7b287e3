// Stands in for the TMessage of WhisperLink's Thrift fork (not served): name, type (1 call, 3 exception) and
// sequence id.
package thrift.protocol;

public class TMessage {
    public final String name;
    public final byte type;
    public final int seqid;

    public TMessage(String name, byte type, int seqid) {
        this.name = name;
        this.type = type;
        this.seqid = seqid;
    }
}
