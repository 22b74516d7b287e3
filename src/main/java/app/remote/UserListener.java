/*
 * Writes and parses a device plus a callback service as a Thrift struct, nesting each as struct
 * field 1 or 2 and handing it to that object's own write or read.
 */
package app.remote;

import thrift.TException;
import thrift.protocol.TField;
import thrift.protocol.TProtocol;
import thrift.protocol.TProtocolUtil;

/**
 * A WhisperLink callback registered for user changes; RemoteServices passes it whole (a WhisperLink Thrift
 * struct): the device and the callback service on it.
 */
public class UserListener {
    public Device device;
    public Service2 service;

    public void write(TProtocol out) throws TException {
        out.writeStructBegin();
        // A null member is left out rather than written empty, so a later read leaves that member
        // null on a fresh object.
        if (device != null) {
            out.writeFieldBegin(new TField("device", (byte) 12, (short) 1));
            device.write(out);
            out.writeFieldEnd();
        }
        if (service != null) {
            out.writeFieldBegin(new TField("service", (byte) 12, (short) 2));
            service.write(out);
            out.writeFieldEnd();
        }
        out.writeFieldStop();
        out.writeStructEnd();
    }

    public void read(TProtocol in) throws TException {
        in.readStructBegin();
        while (true) {
            TField field = in.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            if (field.id == 1 && field.type == 12) {
                // A fresh object is made for each field so nothing from an earlier read carries
                // over; a field with a mismatched type falls through to the skip below.
                device = new Device();
                device.read(in);
            } else if (field.id == 2 && field.type == 12) {
                service = new Service2();
                service.read(in);
            } else {
                TProtocolUtil.skip(in, field.type);
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
    }
}
