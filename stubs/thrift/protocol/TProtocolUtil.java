// Stands in for the TProtocolUtil of WhisperLink's Thrift fork (not served): skips a value of the types its
// structs use (2 bool, 8 i32, 11 string, 12 struct, 15 list).
package thrift.protocol;

import thrift.TException;

public final class TProtocolUtil {
    private TProtocolUtil() {
    }

    public static void skip(TProtocol in, byte type) throws TException {
        switch (type) {
            case 2:
                in.readBool();
                return;
            case 8:
                in.readI32();
                return;
            case 11:
                in.readString();
                return;
            case 12:
                in.readStructBegin();
                while (true) {
                    TField field = in.readFieldBegin();
                    if (field.type == 0) {
                        break;
                    }
                    skip(in, field.type);
                    in.readFieldEnd();
                }
                in.readStructEnd();
                return;
            case 15:
                TList list = in.readListBegin();
                for (int i = 0; i < list.size; i++) {
                    skip(in, list.elemType);
                }
                in.readListEnd();
                return;
            // This stub can skip only these five types, so any other value, such as a map, set,
            // byte, i16, i64 or double, throws a TException here, unlike Thrift's skip, which
            // reads past those too.
            default:
                throw new TException("Cannot skip a value of type " + type);
        }
    }
}
