/*
 * Completes a sign-in. onSuccess requires both the zzadr value and the user to be non-null, stores
 * the zzadr on the user, then passes both to FirebaseAuth.d with the flags true and false.
 */
package firebase.auth.internal;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzadr;
import com.google.firebase.auth.FirebaseAuth;

import je.RecaptchaCallback;

public final class SignInCallback implements RecaptchaCallback
{
   public final FirebaseAuth auth;

   @Override
   public final void onSuccess(zzadr tokenResponse, AbstractUser user)
   {
      Preconditions.checkNotNull(tokenResponse);
      Preconditions.checkNotNull(user);
      user.setAccessTokenResponse(tokenResponse);
      FirebaseAuth firebaseAuth = auth;
      FirebaseAuth.d(firebaseAuth, user, tokenResponse, true, false);
   }

   public SignInCallback(FirebaseAuth firebaseAuth)
   {
      auth = firebaseAuth;
   }
}
