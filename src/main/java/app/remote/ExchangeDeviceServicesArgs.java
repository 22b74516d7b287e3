/*
 * Field headers of an exchangeDeviceServices argument struct: info is a Thrift struct (type 12)
 * with id 1, and sid is a string (type 11) with id 2.
 */
package app.remote;

import thrift.protocol.TField;

/** The argument fields of a exchangeDeviceServices call, numbered from 1 in the order of its arguments. */
public final class ExchangeDeviceServicesArgs {
    public static final TField INFO_FIELD_DESC = new TField("info", (byte) 12, (short) 1);
    public static final TField SID_FIELD_DESC = new TField("sid", (byte) 11, (short) 2);

    private ExchangeDeviceServicesArgs() {
    }
}
