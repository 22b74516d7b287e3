/*
 * Provider that builds one of three objects, chosen by kind. Kind 0 builds a FileSizer from the
 * Context of a ContextProvider. Kind 1 builds a g0_2 from the wrapped provider passed through
 * y_2.a, and any other kind builds an n2_2 from the wrapped provider's result. Each zza call
 * constructs a new object.
 */
package app.update;

import android.content.Context;

import qc.g0_2;
import qc.n2_2;

import vc.w_2;
import vc.y_2;
import vc.z_2;

public final class ProviderFactory implements z_2 {

    public final z_2 provider;

    public final int kind;

    public ProviderFactory(z_2 contextProvider, int kind) {
        this.kind = kind;
        this.provider = contextProvider;
    }

    @Override
    public final Object zza() {
        return switch (kind) {
            case 0 -> {

                // Kind 0 needs a ContextProvider as its delegate; any other provider type fails
                // this cast.
                ContextProvider contextProvider = (ContextProvider) this.provider;
                ContextHolder contextHolder = contextProvider.holder;
                Object contextObject = contextHolder.value;
                Context context = (Context) contextObject;
                com.google.gson.internal.e_2.j(context);
                yield new FileSizer(context);
            }

            case 1 -> {
                w_2 serviceBroker = y_2.a(this.provider);
                yield new g0_2(serviceBroker);
            }

            default -> {
                Object packageState = this.provider.zza();
                yield new n2_2((qc.y_2) packageState);
            }
        };
    }
}
