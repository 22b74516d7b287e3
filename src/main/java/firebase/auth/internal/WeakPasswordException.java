/*
 * Password error carrying a code and message, passed to ApiException.
 */
package firebase.auth.internal;

import androidx.annotation.NonNull;

public final class WeakPasswordException extends ApiException
{
   public WeakPasswordException(@NonNull String code, @NonNull String message)
   {
      super(code, message);
   }
}
