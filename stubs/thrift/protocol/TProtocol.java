// Stands in for the TProtocol of WhisperLink's Thrift fork (not served): its transport as trans_,
// writeStructBegin with no struct, and the reads and writes the generated client calls.
package thrift.protocol;

import thrift.TException;

/**
 * Holds the transport it is built on as trans_ and leaves every read and write abstract, so a
 * subclass supplies the whole wire encoding.
 */
public abstract class TProtocol {
    public final wire.Transport trans_;

    protected TProtocol(wire.Transport trans) {
        this.trans_ = trans;
    }

    public abstract void writeMessageBegin(TMessage message) throws TException;
    public abstract void writeMessageEnd() throws TException;
    public abstract void writeStructBegin() throws TException;
    public abstract void writeStructEnd() throws TException;
    public abstract void writeFieldBegin(TField field) throws TException;
    public abstract void writeFieldEnd() throws TException;
    public abstract void writeFieldStop() throws TException;
    public abstract void writeListBegin(TList list) throws TException;
    public abstract void writeListEnd() throws TException;
    public abstract void writeString(String value) throws TException;
    public abstract void writeBool(boolean value) throws TException;
    public abstract void writeI32(int value) throws TException;
    public abstract TMessage readMessageBegin() throws TException;
    public abstract void readMessageEnd() throws TException;
    public abstract void readStructBegin() throws TException;
    public abstract void readStructEnd() throws TException;
    public abstract TField readFieldBegin() throws TException;
    public abstract void readFieldEnd() throws TException;
    public abstract TList readListBegin() throws TException;
    public abstract void readListEnd() throws TException;
    public abstract String readString() throws TException;
    public abstract boolean readBool() throws TException;
    public abstract int readI32() throws TException;
}
