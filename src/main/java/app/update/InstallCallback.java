/*
 * Callback object that RequestInstallTask passes to the remote install call; it keeps the owning
 * UpdateService, the ad.n_2 callback from the task and a tagged logger.
 */
package app.update;

import vc.g0_2;

public final class InstallCallback extends g0_2 {

    public final UpdateService service;

    public final vc.e_2 logger =
            new vc.e_2("OnRequestInstallCallback");

    public final UpdateService ownerService;
    public final ad.n_2 callback;

    public InstallCallback(UpdateService service,
                    ad.n_2 callback,
                    String packageName) {
        super();

        this.service = service;
        this.ownerService = service;
        this.callback = callback;
    }
}
