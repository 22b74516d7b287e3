/*
 * The message goes to FirebaseException and errorCode keeps the code apart, so callers can branch
 * on it without parsing text.
 */
package firebase.auth.internal;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;

/** An auth failure with its error code, such as ERROR_WEAK_PASSWORD. */
public class AuthException extends FirebaseException {
   @NonNull
   public final String errorCode;

   public AuthException(@NonNull String code, @NonNull String message) {
      super(message);
      this.errorCode = code;
   }
}
