/*
 * Field header of a getDataExporterFor argument struct: sid is a Thrift string (type 11) with id
 * 1.
 */
package app.remote;

import thrift.protocol.TField;

/** The argument fields of a getDataExporterFor call, numbered from 1 in the order of its arguments. */
public final class GetDataExporterForArgs {
    public static final TField SID_FIELD_DESC = new TField("sid", (byte) 11, (short) 1);

    private GetDataExporterForArgs() {
    }
}
