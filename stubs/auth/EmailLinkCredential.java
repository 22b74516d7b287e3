// Stands in for Firebase Auth's (not served; R8-renamed) email-link credential, which
// androidx.navigation.AppHelpers makes empty. It holds nothing here.
package auth;

public final class EmailLinkCredential {
    public EmailLinkCredential() {
    }
}
