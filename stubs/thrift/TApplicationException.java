// Stands in for the TApplicationException of WhisperLink's Thrift fork (not served): a type (4 out of
// sequence, 5 missing result) and a message, read from an exception reply.
package thrift;

import thrift.protocol.TField;
import thrift.protocol.TProtocol;
import thrift.protocol.TProtocolUtil;

public class TApplicationException extends TException {
    public final int type;

    public TApplicationException(int type, String message) {
        super(message);
        this.type = type;
    }

    // Field 1 is the message, field 2 the type.
    public static TApplicationException read(TProtocol in) throws TException {
        String message = null;
        int type = 0;
        in.readStructBegin();
        while (true) {
            TField field = in.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            if (field.id == 1 && field.type == 11) {
                message = in.readString();
            } else if (field.id == 2 && field.type == 8) {
                type = in.readI32();
            } else {
                TProtocolUtil.skip(in, field.type);
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
        return new TApplicationException(type, message);
    }
}
