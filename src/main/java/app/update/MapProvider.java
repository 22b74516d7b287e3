/*
 * Provider whose result depends on kind. Kind 0 builds an UpdateService from the Context in a
 * ContextProvider and the FileSizer from a second provider. Any other kind filters the states in
 * an f1_2 registry down to names found in a given list. It returns a new HashMap from each name to
 * one state per name.
 */
package app.update;

import android.content.Context;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import qc.c1_2;
import qc.e1_2;
import qc.f1_2;

import vc.z_2;

public final class MapProvider implements z_2, e1_2 {

    public final int kind;

    public final Object input;

    public final Object secondInput;

    public MapProvider(int kind, Object serviceProvider, Object provider) {
        this.kind = kind;
        this.input = serviceProvider;
        this.secondInput = provider;
    }

    @Override
    public final Object zza() {

        return switch (kind) {
            case 0 -> {

                ContextProvider contextProvider = (ContextProvider) this.input;
                ContextHolder contextHolder = contextProvider.holder;
                Object contextObject = contextHolder.value;
                Context context = (Context) contextObject;
                com.google.gson.internal.e_2.j(context);

                Object fileSizer = ((z_2) secondInput).zza();
                yield new UpdateService(context, (FileSizer) fileSizer);
            }
            default -> {

                f1_2 packageStateRegistry = (f1_2) this.input;

                List validPackages = (List) this.secondInput;

                HashMap validPackagesOnDevice = new HashMap();
                // The registry's values are read on each call, and the result map is rebuilt from
                // scratch each time.
                Collection states = packageStateRegistry.e.values();

                for (Iterator<c1_2> it = states.iterator(); it.hasNext(); ) {
                    Object stateObject = it.next();
                    c1_2 state = (c1_2) stateObject;

                    String packageName = state.c.a;

                    // List.contains uses equals, so names must match exactly, including case.
                    boolean validModuleName = validPackages.contains(packageName);
                    if (!validModuleName) {
                        continue;
                    }

                    Object currentState =
                            validPackagesOnDevice.get(packageName);
                    c1_2 currentState2 =
                            (c1_2) currentState;

                    // A name seen for the first time is compared against -1, so its state is
                    // stored only when its a field is 0 or more. For repeated names the larger a
                    // wins, and a tie keeps the earlier state. Example: a values 2 then 5 keep the
                    // 5, and 5 then 5 keep the first.
                    int currentStatus = currentState2 == null ? -1 : currentState2.a;
                    if (currentStatus < state.a) {
                        validPackagesOnDevice.put(
                                packageName, state);
                    }
                }

                yield validPackagesOnDevice;
            }
        };
    }
}
