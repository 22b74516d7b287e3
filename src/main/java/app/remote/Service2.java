/*
 * Writes and parses a service description as a Thrift struct: the parent's name as string field 1
 * and three int fields numbered 2 to 4. write and read use the same ids and types, so a written
 * struct reads back into the same values.
 */
package app.remote;

import thrift.TException;
import thrift.protocol.TField;
import thrift.protocol.TProtocol;
import thrift.protocol.TProtocolUtil;

/**
 * A WhisperLink service description; RemoteServices passes it whole (a WhisperLink Thrift struct). Its
 * name is the service id; flags, visibility and security level are bit masks.
 */
public class Service2 extends model.Service {
    public int flags;
    public int visibility;
    public int securityLevel;

    public void write(TProtocol out) throws TException {
        out.writeStructBegin();
        if (name != null) {
            out.writeFieldBegin(new TField("name", (byte) 11, (short) 1));
            out.writeString(name);
            out.writeFieldEnd();
        }
        // The ints go out in this order with ids i + 2: flags gets 2, visibility 3, securityLevel
        // 4; they are always written, unlike a null name.
        int[] values = {flags, visibility, securityLevel};
        String[] names = {"flags", "visibility", "securityLevel"};
        for (int i = 0; i < values.length; i++) {
            out.writeFieldBegin(new TField(names[i], (byte) 8, (short) (i + 2)));
            out.writeI32(values[i]);
            out.writeFieldEnd();
        }
        out.writeFieldStop();
        out.writeStructEnd();
    }

    public void read(TProtocol in) throws TException {
        in.readStructBegin();
        while (true) {
            TField field = in.readFieldBegin();
            // Type 0 is the Thrift stop marker, which write puts last, so it ends the loop.
            if (field.type == 0) {
                break;
            }
            if (field.id == 1 && field.type == 11) {
                name = in.readString();
            } else if (field.id == 2 && field.type == 8) {
                flags = in.readI32();
            } else if (field.id == 3 && field.type == 8) {
                visibility = in.readI32();
            } else if (field.id == 4 && field.type == 8) {
                securityLevel = in.readI32();
            } else {
                // An unknown id, or a known id with an unexpected type, is skipped whole; a field
                // that never arrives keeps its current value.
                TProtocolUtil.skip(in, field.type);
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
    }
}
