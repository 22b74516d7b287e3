/*
 * Protocol adapter for HTTP-style header text. It reads a whole header block as one string and
 * writes strings as raw UTF-8 bytes, while structured elements are either ignored or refused.
 * Reading begins with a subclass's readStartLine, which consumes the start line and returns a
 * matcher state. readUntilNewline then continues byte by byte from that state until the blank line
 * that ends the headers. Begin and end markers are no-ops on write and return null on read.
 * Numeric, boolean and binary values throw.
 */
package app.transport;

import protocol.FieldInfo;
import protocol.ListInfo;
import protocol.MapInfo;
import protocol.Protocol;
import protocol.ProtocolViolationException;
import protocol.SetInfo;
import protocol.StructInfo;
import rpc.ProtocolException;
import scheme.ProtocolLimits;
import wire.Transport;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public abstract class HttpHeaderProtocol extends Protocol {
    /**
     * Scratch space for single-byte reads and the eight-byte chunks read by subclasses. It is
     * reused across calls on the same instance.
     */
    public final byte[] buffer = new byte[8];

    public HttpHeaderProtocol(Transport transport) {
        super(transport);
    }
    
    /**
     * Must copy the start line into the stream and return the state that readUntilNewline resumes
     * from. The state is 0 when none of the terminator has been seen and 2 when a CR LF has just
     * been read.
     */
    public abstract int readStartLine(ByteArrayOutputStream stream) throws ProtocolException;

    @Override
    public final void writeMessageBegin() {
    }

    @Override
    public final void writeMessageEnd() {
    }

    @Override
    public final void writeStructEnd() {
    }

    @Override
    public final void writeFieldBegin(FieldInfo info) throws ProtocolException {
    }

    @Override
    public final void writeFieldEnd() throws ProtocolException {
    }

    @Override
    public final void writeFieldStop() {
    }

    @Override
    public final void writeMapBegin(MapInfo info) throws ProtocolException {
    }

    @Override
    public final void writeMapEnd() {
    }

    @Override
    public final void writeListBegin(ListInfo info) throws ProtocolException {
    }

    @Override
    public final void writeListEnd() {
    }

    @Override
    public final void writeSetBegin(SetInfo info) throws ProtocolException {
    }

    @Override
    public final void writeSetEnd() {
    }

    @Override
    public final void writeBool(boolean value) throws ProtocolException {
        throw new ProtocolViolationException("Cannot write boolean to headers", 0);
    }

    @Override
    public final void writeI16(short value) throws ProtocolException {
        throw new ProtocolViolationException("Cannot write i16 to headers", 0);
    }

    @Override
    public final void writeI32(int value) throws ProtocolException {
        throw new ProtocolViolationException("Cannot write i32 to headers", 0);
    }

    @Override
    public final void writeI64(long value) throws ProtocolException {
        throw new ProtocolViolationException("Cannot write i64 to headers", 0);
    }

    @Override
    public final void writeString(String string) throws ProtocolException {
        try {
            // The limit counts chars before encoding, so the UTF-8 byte count can exceed 8192 when
            // non-ASCII characters are present.
            if (string.length() > 8192) {
                throw new ProtocolException("String write contains more than max chars. Size:" + string.length() + ". Max:8192");
            }
            byte[] data = string.getBytes("UTF-8");
            // No length prefix or terminator is added; the bytes go straight to the transport.
            this.transport.write(data, 0, data.length);
        } catch (UnsupportedEncodingException e) {
            throw new ProtocolException("JVM does not support UTF-8");
        }
    }

    @Override
    public final ProtocolLimits getScheme() {
        return new ProtocolLimits(2);
    }

    @Override
    public final StructInfo readStructBegin() throws ProtocolException {
        // Struct, field, map, list and set reads return null markers and consume nothing from the
        // transport.
        return null;
    }

    @Override
    public final void readStructEnd() {
    }

    @Override
    public final FieldInfo readFieldBegin() throws ProtocolException {
        return null;
    }

    @Override
    public final void readFieldEnd() {
    }

    @Override
    public final MapInfo readMapBegin() throws ProtocolException {
        return null;
    }

    @Override
    public final void readMapEnd() {
    }

    @Override
    public final ListInfo readListBegin() throws ProtocolException {
        return null;
    }

    @Override
    public final void readListEnd() {
    }

    @Override
    public final SetInfo readSetBegin() throws ProtocolException {
        return null;
    }

    @Override
    public final void readSetEnd() {
    }

    @Override
    public final boolean readBool() throws ProtocolException {
        throw new ProtocolViolationException("Cannot read boolean from headers", 0);
    }

    @Override
    public final byte readByte() throws ProtocolException {
        throw new ProtocolViolationException("Cannot read byte from headers", 0);
    }

    @Override
    public final short readI16() throws ProtocolException {
        throw new ProtocolViolationException("Cannot read i16 from headers", 0);
    }

    @Override
    public final int readI32() throws ProtocolException {
        throw new ProtocolViolationException("Cannot read i32 from headers", 0);
    }

    @Override
    public final long readI64() throws ProtocolException {
        throw new ProtocolViolationException("Cannot read i64 from headers", 0);
    }

    @Override
    public final double readDouble() throws ProtocolException {
        readI64();
        throw null;
    }

    @Override
    public final String readString() throws ProtocolException {
        try {
            // The initial capacity of 200 is only a sizing hint; the stream grows as needed.
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(200);
            int readRet = readStartLine(outputStream);
            // Passing on the returned state means a response whose status line already ended in CR
            // LF needs only one more CR LF to finish.
            readUntilNewline(outputStream, readRet);
            // The whole block, start line and CR LF sequences included, is decoded as a single
            // UTF-8 string.
            return outputStream.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new ProtocolException("JVM does not support UTF-8");
        }
    }

    @Override
    public final byte[] readBinary() throws ProtocolException {
        throw new ProtocolViolationException("Cannot read binary data from headers", 0);
    }

    // Reads one byte at a time until the blank line (CR LF CR LF) that ends the headers
    public final void readUntilNewline(ByteArrayOutputStream outputStream, int state) throws ProtocolException {
        // At most 8192 bytes are read here, on top of the start line, before the header is
        // rejected as too long.
        for (int ci = 0; ci < 8192; ci++) {
            this.transport.readAll(1, this.buffer);
            outputStream.write(this.buffer, 0, 1);
            // The state counts how much of CR LF CR LF has matched: 0 none, 1 CR, 2 CR LF, 3 CR LF
            // CR. Any mismatch returns to 0. For example, after a header line ending in CR LF the
            // state is 2; a following CR makes it 3, and an LF then returns.
            switch (state) {
                case 0:
                    if (this.buffer[0] == 13) {
                        state = 1;
                        break;
                    }
                    break;
                case 1:
                    if (this.buffer[0] != 10) {
                        state = 0;
                        break;
                    } else {
                        state = 2;
                        break;
                    }
                case 2:
                    if (this.buffer[0] != 13) {
                        state = 0;
                        break;
                    } else {
                        state = 3;
                        break;
                    }
                case 3:
                    if (this.buffer[0] == 10) {
                        return;
                    }
                    state = 0;
                    break;
                default:
                    // Reached only when a caller passes a starting state outside 0 to 3.
                    throw new ProtocolException("Unknown state reading header");
            }
        }
        throw new ProtocolViolationException("Header data too long.", 0);
    }
}
