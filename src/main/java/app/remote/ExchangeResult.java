/*
 * Pairs a device with its services and moves them through a Thrift protocol. write emits the
 * device as field 1 and the services as list field 2. read accepts them in any order and skips
 * unknown fields. Every services entry must be a Service2, since write casts each one.
 */
package app.remote;

import java.util.ArrayList;
import java.util.List;
import thrift.TException;
import thrift.protocol.TField;
import thrift.protocol.TList;
import thrift.protocol.TProtocol;
import thrift.protocol.TProtocolUtil;

/**
 * The services a WhisperLink device offers, as exchanged between devices; RemoteServices passes it whole (a
 * WhisperLink Thrift struct).
 */
public class ExchangeResult {
    public Device device;
    public List services;

    public ExchangeResult() {
    }

    public ExchangeResult(Device device, List services) {
        this.device = device;
        this.services = services;
    }

    public void write(TProtocol out) throws TException {
        out.writeStructBegin();
        // A null device or services list is left off the wire, and read then keeps this object's
        // earlier value for it.
        if (device != null) {
            out.writeFieldBegin(new TField("device", (byte) 12, (short) 1));
            device.write(out);
            out.writeFieldEnd();
        }
        if (services != null) {
            out.writeFieldBegin(new TField("services", (byte) 15, (short) 2));
            // The list header carries the element type 12 (struct) and the count before the
            // elements.
            out.writeListBegin(new TList((byte) 12, services.size()));
            for (Object service : services) {
                ((Service2) service).write(out);
            }
            out.writeListEnd();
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
                // A new Device is made each time, so if the field repeats, only the last one is
                // kept.
                device = new Device();
                device.read(in);
            } else if (field.id == 2 && field.type == 15) {
                TList list = in.readListBegin();
                // Sized from the header's count. An empty list still replaces services with an
                // empty ArrayList, not null.
                services = new ArrayList(list.size);
                for (int i = 0; i < list.size; i++) {
                    Service2 service = new Service2();
                    service.read(in);
                    services.add(service);
                }
                in.readListEnd();
            } else {
                TProtocolUtil.skip(in, field.type);
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
    }
}
