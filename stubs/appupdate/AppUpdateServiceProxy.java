// Stands in for Play Core's (not served; R8-renamed) proxy of a remote in-app update service, which
// androidx.navigation.AppHelpers wraps a binder in. It calls nothing here.
package appupdate;

import android.os.IBinder;

public final class AppUpdateServiceProxy implements AppUpdateService {
    public AppUpdateServiceProxy(IBinder binder) {
    }
}
