// Stands in for the TField of WhisperLink's Thrift fork (not served): a field's name, type and id.
package thrift.protocol;

public class TField {
    public final String name;
    public final byte type;
    public final short id;

    public TField(String name, byte type, short id) {
        this.name = name;
        this.type = type;
        this.id = id;
    }
}
