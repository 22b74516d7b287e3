/*
 * Mutable box for one object, such as a Context, that ContextProvider and the other providers read
 * later; the v0_2 constructor rejects null, while the others accept it.
 */
package app.update;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

import je.v0_2;

public class ContextHolder {

    public Object value;

    public ContextHolder() {
    }

    public ContextHolder(v0_2 activity) {
        Preconditions.checkNotNull(activity);
        this.value = activity;
    }

    public ContextHolder(Context context) {
        this.value = context;
    }

    public final void setValue(ti.b_2 activity) {
        this.value = activity;
    }
}
