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
        for (String value : new String[]{uuid, name}) {
            out.writeBool(value != null);
            if (value != null) {
                out.writeString(value);
            }
        }
    }

    public void readFrom(protocol.BinaryProtocol in) throws rpc.ProtocolException {
        uuid = in.readBool() ? in.readString() : null;
        name = in.readBool() ? in.readString() : null;
    }
}
