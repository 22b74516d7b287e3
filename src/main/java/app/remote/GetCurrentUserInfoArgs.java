/*
 * Field header of a getCurrentUserInfo argument struct: flag is a Thrift bool (type 2) with id 1.
 */
package app.remote;

import thrift.protocol.TField;

/** The argument fields of a getCurrentUserInfo call, numbered from 1 in the order of its arguments. */
public final class GetCurrentUserInfoArgs {
    public static final TField FLAG_FIELD_DESC = new TField("flag", (byte) 2, (short) 1);

    private GetCurrentUserInfoArgs() {
    }
}
