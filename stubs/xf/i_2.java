// Stands in for Firebase Remote Config's ConfigStorageClient (R8 name xf.i_2, not served): the
// context and the app-private file name it writes to.
package xf;

import android.content.Context;

public final class i_2 {
    public Context a;
    public String b;
}
