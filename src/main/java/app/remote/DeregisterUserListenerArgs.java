/*
 * Holds the Thrift field header a deregisterUserListener argument struct uses. Type 12 is Thrift's
 * struct type.
 */
package app.remote;

import thrift.protocol.TField;

/** The argument fields of a deregisterUserListener call, numbered from 1 in the order of its arguments. */
public final class DeregisterUserListenerArgs {
    public static final TField LISTENER_FIELD_DESC = new TField("listener", (byte) 12, (short) 1);

    private DeregisterUserListenerArgs() {
    }
}
