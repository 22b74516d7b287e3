/*
 * Holds a device's fields and moves uuid, name and cdsId through two encodings. writeTo/readFrom
 * use a flag-and-string pair for uuid and name, and write/read use Thrift field ids. id,
 * signature, type, address and attributes are never written or read by either, so they exist only
 * in memory. Each reader must be given what its own writer produced.
 */
package app.remote;

import java.util.Map;

/** A WhisperLink device; RemoteServices passes it whole (a WhisperLink Thrift struct). */
public class Device {
    public String id;
    public String uuid;
    public String name;
    public String cdsId;
    public String signature;
    public int type;
    public String address;
    public Map attributes;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAttributes(Map attributes) {
        this.attributes = attributes;
    }

    /** The bridge header form: uuid then name, each a flag and a string when present. */
    public void writeTo(protocol.BinaryProtocol out) throws rpc.ProtocolException {
        // The order is fixed, uuid before name, and readFrom reads back in that order. For
        // example, uuid "u1" with a null name writes true, "u1", false.
        for (String value : new String[]{uuid, name}) {
            out.writeBool(value != null);
            if (value != null) {
                out.writeString(value);
            }
        }
    }

    public void readFrom(protocol.BinaryProtocol in) throws rpc.ProtocolException {
        // A value absent on the wire becomes null here, replacing any earlier one.
        uuid = in.readBool() ? in.readString() : null;
        name = in.readBool() ? in.readString() : null;
    }

    /** The Thrift form: uuid (1), name (2) and cdsId (3), each when present. */
    public void write(thrift.protocol.TProtocol out) throws thrift.TException {
        out.writeStructBegin();
        String[] values = {uuid, name, cdsId};
        String[] names = {"uuid", "name", "cdsId"};
        for (int i = 0; i < values.length; i++) {
            // A null value is left out entirely, so read keeps that field's earlier value.
            if (values[i] != null) {
                // Type 11 is Thrift's string type. The id is the array index plus one, so cdsId
                // gets 3.
                out.writeFieldBegin(new thrift.protocol.TField(names[i], (byte) 11, (short) (i + 1)));
                out.writeString(values[i]);
                out.writeFieldEnd();
            }
        }
        out.writeFieldStop();
        out.writeStructEnd();
    }

    public void read(thrift.protocol.TProtocol in) throws thrift.TException {
        in.readStructBegin();
        while (true) {
            thrift.protocol.TField field = in.readFieldBegin();
            // Type 0 is Thrift's stop marker, which ends the struct.
            if (field.type == 0) {
                break;
            }
            if (field.type == 11 && field.id >= 1 && field.id <= 3) {
                String value = in.readString();
                if (field.id == 1) {
                    uuid = value;
                } else if (field.id == 2) {
                    name = value;
                } else {
                    cdsId = value;
                }
            } else {
                // Any other id, or a known id with a non-string type, is skipped whole, so a peer
                // that sends extra fields still parses.
                thrift.protocol.TProtocolUtil.skip(in, field.type);
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
    }
}
