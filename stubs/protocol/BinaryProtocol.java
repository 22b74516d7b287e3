// Stands in for the TBinaryProtocol of WhisperLink's Thrift fork (not served): the one-byte reads and writes
// the bridge transport's header uses, and the length-prefixed UTF-8 strings of its device.
package protocol;

import rpc.ProtocolException;
import wire.Transport;

public class BinaryProtocol {
    public final Transport transport;
    private final byte[] one = new byte[1];

    public BinaryProtocol(Transport transport) {
        this.transport = transport;
    }

    public void writeByte(byte value) throws ProtocolException {
        one[0] = value;
        transport.write(one, 0, 1);
    }

    public byte readByte() throws ProtocolException {
        transport.readAll(1, one);
        return one[0];
    }

    public void writeBool(boolean value) throws ProtocolException {
        writeByte(value ? (byte) 1 : (byte) 0);
    }

    public boolean readBool() throws ProtocolException {
        return readByte() == 1;
    }

    public void writeString(String value) throws ProtocolException {
        byte[] data = value.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        byte[] size = java.nio.ByteBuffer.allocate(4).putInt(data.length).array();
        transport.write(size, 0, 4);
        transport.write(data, 0, data.length);
    }

    public String readString() throws ProtocolException {
        byte[] size = new byte[4];
        transport.readAll(4, size);
        byte[] data = new byte[java.nio.ByteBuffer.wrap(size).getInt()];
        transport.readAll(data.length, data);
        return new String(data, java.nio.charset.StandardCharsets.UTF_8);
    }
}
