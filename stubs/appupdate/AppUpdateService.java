// Stands in for Play Core's (not served; R8-renamed) in-app update service interface, which
// androidx.navigation.AppHelpers looks up on a binder. It has no calls here.
package appupdate;

public interface AppUpdateService {
}
