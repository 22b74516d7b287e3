// Stands in for the TList of WhisperLink's Thrift fork (not served): element type and count.
package thrift.protocol;

public class TList {
    public final byte elemType;
    public final int size;

    public TList(byte elemType, int size) {
        this.elemType = elemType;
        this.size = size;
    }
}
