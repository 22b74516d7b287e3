/*
 * Task whose a() sends a request for one package to the remote service on the UpdateService
 * connection. The request carries a bundle from UpdateService.createBundle and an InstallCallback
 * for the reply.
 */
package app.update;

import android.os.RemoteException;

import vc.f0_2;

public final class RequestInstallTask extends vc.f_2 {

    public final UpdateService service;
    public final String packageName;
    public final ad.n_2 callback;

    public RequestInstallTask(
            UpdateService service,
            ad.n_2 callback,
            String packageName,
            ad.n_2 callback2) {
        super(callback);
        this.service = service;
        this.packageName = packageName;
        this.callback = callback2;
    }

    @Override
    public final void a() {
        // The first callback goes to the base class; the second is the one that InstallCallback
        // and the failure path below receive.
        try {
            ((f0_2) this.service.connection.n).K(
                    this.service.packageName,
                    UpdateService.createBundle(service, packageName),
                    new InstallCallback(service, callback, packageName));
        } catch (RemoteException e) {
            // A RemoteException is logged with the package name and then passed to the callback
            // wrapped in a RuntimeException, so the callback receives the failure.
            UpdateService.logger.c(
                    e,
                    "requestUpdateInfo(%s)",
                    packageName);

            callback.a(new RuntimeException(e));
        }
    }
}
