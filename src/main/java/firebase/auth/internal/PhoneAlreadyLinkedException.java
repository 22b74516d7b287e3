/*
 * Phone-linking error carrying a code and message, passed to AuthException.
 */
package firebase.auth.internal;

import androidx.annotation.NonNull;

public final class PhoneAlreadyLinkedException extends AuthException
{
   public PhoneAlreadyLinkedException(@NonNull String code, @NonNull String message)
   {
      super(code, message);
   }
}
