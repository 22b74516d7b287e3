/*
 * Adds no fields; the code and message go straight to AuthException.
 */
package firebase.auth.internal;

import androidx.annotation.NonNull;

/** An auth failure caused by a malformed or invalid credential. */
public class ApiException extends AuthException {
   public ApiException(@NonNull String code, @NonNull String message) {
      super(code, message);
   }
}
