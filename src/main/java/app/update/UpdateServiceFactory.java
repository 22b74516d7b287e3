/*
 * Provider that builds a DefaultUpdateManager from the UpdateService and FileSaver returned by its
 * two providers and the Context held by a ContextProvider. UpdateComponent passes the wrapped
 * MapProvider of kind 0, the wrapped ab.g_2 and the shared ContextProvider, in that order.
 */
package app.update;

import android.content.Context;

import vc.z_2;

public final class UpdateServiceFactory implements z_2 {

    public final z_2 serviceProvider;
    public final z_2 optionsProvider;
    public final z_2 contextProvider;

    @Override
    public final Object zza() {

        UpdateService networkService = (UpdateService) this.serviceProvider.zza();
        FileSaver fileSaver = (FileSaver) this.optionsProvider.zza();
        // The field is typed z_2, but the constructor only accepts a ContextProvider, so this cast
        // holds.
        ContextProvider contextProvider = (ContextProvider) this.contextProvider;
        ContextHolder contextHolder = contextProvider.holder;
        Object contextObject = contextHolder.value;
        Context context = (Context) contextObject;
        // The context is read from the holder on each call, so the value from the latest setValue
        // is used.
        com.google.gson.internal.e_2.j(context);
        return new DefaultUpdateManager(networkService, fileSaver, context);
    }

    public UpdateServiceFactory(z_2 serviceProvider,
                                z_2 optionsProvider,
                                ContextProvider contextProvider) {
        this.serviceProvider = serviceProvider;
        this.optionsProvider = optionsProvider;
        this.contextProvider = contextProvider;
    }
}
