/*
 * Field headers of a remoteServicesFound argument struct: device is a struct (type 12, id 1),
 * services is a list (type 15, id 2) and sid is a string (type 11, id 3).
 */
package app.remote;

import thrift.protocol.TField;

/** The argument fields of a remoteServicesFound call, numbered from 1 in the order of its arguments. */
public final class RemoteServicesFoundArgs {
    public static final TField DEVICE_FIELD_DESC = new TField("device", (byte) 12, (short) 1);
    public static final TField SERVICES_FIELD_DESC = new TField("services", (byte) 15, (short) 2);
    public static final TField SID_FIELD_DESC = new TField("sid", (byte) 11, (short) 3);

    private RemoteServicesFoundArgs() {
    }
}
