// Stands in for an R8-renamed Firebase Auth class (firebase-auth, not served) that app.update.ContextHolder may hold.
package je;

public class v0_2 {
}
