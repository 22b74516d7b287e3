/*
 * Field headers of a registerUserListener argument struct: listener is a Thrift struct (type 12,
 * id 1) and val is a bool (type 2, id 2).
 */
package app.remote;

import thrift.protocol.TField;

/** The argument fields of a registerUserListener call, numbered from 1 in the order of its arguments. */
public final class RegisterUserListenerArgs {
    public static final TField LISTENER_FIELD_DESC = new TField("listener", (byte) 12, (short) 1);
    public static final TField VAL_FIELD_DESC = new TField("val", (byte) 2, (short) 2);

    private RegisterUserListenerArgs() {
    }
}
