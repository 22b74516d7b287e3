/*
 * Provider that, for kind 0, returns the delegate's result as a DefaultUpdateManager; for every
 * other kind it builds a b2_2 from the Context that a w2_2 delegate returns.
 */
package app.update;

import android.content.Context;

import qc.b2_2;
import qc.w2_2;

import vc.z_2;

public final class ProviderSwitch implements z_2 {

    public final int kind;

    public final z_2 provider;

    public ProviderSwitch(z_2 delegate, int kind) {
        this.kind = kind;
        this.provider = delegate;
    }

    @Override
    public final Object zza() {
        switch (kind) {
            case 0 -> {
                Object planManager = provider.zza();
                com.google.gson.internal.e_2.j(planManager);
                return (DefaultUpdateManager) planManager;
            }
        }

        // Non-zero kinds need the delegate to be a w2_2 whose a() result is a Context, or these
        // casts throw.
        Object liveStateManager = ((w2_2) provider).a();
        Context context = (Context) liveStateManager;
        return new b2_2(context);
    }
}
