/*
 * Provider that returns the Context stored in a ContextHolder; it reads the holder on every call,
 * so a later setValue changes what zza returns.
 */
package app.update;

import android.content.Context;

import vc.z_2;

public final class ContextProvider implements z_2 {

    public final ContextHolder holder;

    @Override
    public final Object zza() {
        ContextHolder contextHolder = this.holder;
        Object contextValue = contextHolder.value;
        // A holder value that is not a Context fails here with ClassCastException.
        Context context = (Context) contextValue;
        com.google.gson.internal.e_2.j(context);
        return context;
    }

    public ContextProvider(ContextHolder contextHolder) {
        this.holder = contextHolder;
    }
}
