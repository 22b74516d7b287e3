/*
 * Completes an email-link sign-in or reauthentication once a reCAPTCHA token is available.
 * startWithRecaptchaToken logs whether the token is empty, then branches on reauth. The reauth
 * branch calls zzr on auth.e with the user and a ReauthCallback; the other branch calls zzF with a
 * SignInCallback.
 */
package firebase.auth.internal;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import je.AuthTask;

public final class EmailLinkRecaptchaTask extends AuthTask
{
   public final boolean reauth;
   public final AbstractUser user;
   public final EmailSignInRequest settings;
   public final FirebaseAuth auth;

   @Override
   public final Task startWithRecaptchaToken(@Nullable String s)
   {
      // An empty or null token still proceeds; only the log line differs.
      if(TextUtils.isEmpty(s))
         Log.i("FirebaseAuth", "Email link login/reauth with empty reCAPTCHA token");

      else Log.i("FirebaseAuth", "Got reCAPTCHA token for login/reauth with email link");

      if(reauth)
      {
         FirebaseAuth firebaseAuth = auth;
         // checkNotNull throws if this task was built for reauth without a user.
         return firebaseAuth.e.zzr(firebaseAuth.a, Preconditions.checkNotNull(user), settings, s, new ReauthCallback(auth));
      }

      else
      {
         FirebaseAuth firebaseAuth = auth;
         return firebaseAuth.e.zzF(firebaseAuth.a, settings, s, new SignInCallback(firebaseAuth));
      }
   }

   public EmailLinkRecaptchaTask(FirebaseAuth firebaseAuth, boolean reauthenticate, AbstractUser abstractUser, EmailSignInRequest request)
   {
      super();
      auth = firebaseAuth;
      reauth = reauthenticate;
      user = abstractUser;
      settings = request;
   }
}
