// Stands in for the TProtocol of WhisperLink's Thrift fork (not served): a transport field, writeMessageBegin
// with no message, and the members the header protocols override.
package protocol;

import rpc.ProtocolException;
import wire.Transport;

public abstract class Protocol {
    public final Transport transport;

    public Protocol(Transport transport) {
        this.transport = transport;
    }

    /**
     * Apache Thrift's TProtocol.writeMessageBegin takes a TMessage carrying the call's name, type
     * and sequence id; this stub's version takes no argument, so no subclass here can be given
     * those values.
     */
    public abstract void writeMessageBegin() throws ProtocolException;
    public abstract void writeMessageEnd() throws ProtocolException;
    public abstract void writeStructEnd() throws ProtocolException;
    public abstract void writeFieldBegin(FieldInfo info) throws ProtocolException;
    public abstract void writeFieldEnd() throws ProtocolException;
    public abstract void writeFieldStop() throws ProtocolException;
    public abstract void writeMapBegin(MapInfo info) throws ProtocolException;
    public abstract void writeMapEnd() throws ProtocolException;
    public abstract void writeListBegin(ListInfo info) throws ProtocolException;
    public abstract void writeListEnd() throws ProtocolException;
    public abstract void writeSetBegin(SetInfo info) throws ProtocolException;
    public abstract void writeSetEnd() throws ProtocolException;
    public abstract void writeBool(boolean value) throws ProtocolException;
    public abstract void writeI16(short value) throws ProtocolException;
    public abstract void writeI32(int value) throws ProtocolException;
    public abstract void writeI64(long value) throws ProtocolException;
    public abstract void writeString(String value) throws ProtocolException;
    public abstract scheme.ProtocolLimits getScheme();
    public abstract StructInfo readStructBegin() throws ProtocolException;
    public abstract void readStructEnd() throws ProtocolException;
    public abstract FieldInfo readFieldBegin() throws ProtocolException;
    public abstract void readFieldEnd() throws ProtocolException;
    public abstract MapInfo readMapBegin() throws ProtocolException;
    public abstract void readMapEnd() throws ProtocolException;
    public abstract ListInfo readListBegin() throws ProtocolException;
    public abstract void readListEnd() throws ProtocolException;
    public abstract SetInfo readSetBegin() throws ProtocolException;
    public abstract void readSetEnd() throws ProtocolException;
    public abstract boolean readBool() throws ProtocolException;
    public abstract byte readByte() throws ProtocolException;
    public abstract short readI16() throws ProtocolException;
    public abstract int readI32() throws ProtocolException;
    public abstract long readI64() throws ProtocolException;
    public abstract double readDouble() throws ProtocolException;
    public abstract String readString() throws ProtocolException;
    public abstract byte[] readBinary() throws ProtocolException;
}
