// Stands in for an SDK's (not served; R8-renamed) factory interface that androidx.navigation.AppHelpers
// implements to make a Firebase Auth email-link credential.
package appupdate;

public interface ResultSupplier {
    Object create();
}
