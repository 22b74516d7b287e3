// Stands in for an SDK's (not served; R8-renamed) static value that the in-app update service lookup in
// androidx.navigation.AppHelpers reads before it looks at the binder. Zero here.
package appupdate;

public final class GenericOAuthCredential {
    public static int version;
}
