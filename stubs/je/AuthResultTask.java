// Stands in for an R8-renamed Firebase Auth result type (firebase-auth, not served) that FirebaseUser names.
package je;

public abstract class AuthResultTask {
}
