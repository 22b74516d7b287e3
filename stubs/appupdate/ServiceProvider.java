// Stands in for Play Core's (not served; R8-renamed) binder-to-service interface that
// androidx.navigation.AppHelpers implements for the in-app update service.
package appupdate;

import android.os.IBinder;

public interface ServiceProvider {
    Object fromBinder(IBinder binder);
}
