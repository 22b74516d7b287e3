/*
 * Wires the update objects into a graph rooted at one ContextHolder, in the order context,
 * FileSizer, UpdateService, the ab.g_2 result, and then the DefaultUpdateManager that manager
 * yields. Each provider is built after the providers it takes, and each is passed through y_2.b.
 */
package app.update;

import vc.y_2;
import vc.z_2;

public final class UpdateComponent {

    public final z_2 manager;

    public UpdateComponent(ContextHolder contextHolder) {

        ContextProvider contextProvider = new ContextProvider(contextHolder);
        z_2 fileSizerProvider = y_2.b(new ProviderFactory(contextProvider, 0));
        z_2 serviceProvider =
                y_2.b(new MapProvider(0, contextProvider, fileSizerProvider));
        z_2 optionsProvider = y_2.b(new ab.g_2(contextProvider));
        z_2 managerProvider = y_2.b(
                new UpdateServiceFactory(serviceProvider, optionsProvider, (ContextProvider) contextProvider));
        this.manager = y_2.b(new ProviderSwitch(managerProvider, 0));
    }
}
