/*
 * Receives the token response and the user when a reauthentication succeeds, and keeps the
 * FirebaseAuth instance that the result is handed to.
 */
package firebase.auth.internal;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzadr;
import com.google.firebase.auth.FirebaseAuth;

import je.RecaptchaCallback;

/** Applies a successful reauthentication to the user, then passes both on to FirebaseAuth. */
public final class ReauthCallback implements RecaptchaCallback {
   public final FirebaseAuth auth;

   public ReauthCallback(FirebaseAuth firebaseAuth) {
      auth = firebaseAuth;
   }

   @Override
   public final void onSuccess(zzadr tokenResponse, AbstractUser user) {
      // A null argument throws here, before the user is changed.
      Preconditions.checkNotNull(tokenResponse);
      Preconditions.checkNotNull(user);
      // Set first, so the user already carries the new response when FirebaseAuth.d receives both.
      user.setAccessTokenResponse(tokenResponse);
      FirebaseAuth.d(auth, user, tokenResponse, true, true);
   }
}
