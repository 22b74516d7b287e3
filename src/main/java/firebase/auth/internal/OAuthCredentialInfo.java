/*
 * Immutable value holder: the constructor stores both tokens, the expiry and the zzaeq value
 * unchecked, so the references may be null and callers read the public final fields.
 */
package firebase.auth.internal;

import com.google.android.gms.internal.firebase_auth_api.zzaeq;

/** An OAuth token pair with its expiry and the provider's extra data, read back from a parcel. */
public final class OAuthCredentialInfo {
   public final String idToken;
   public final String accessToken;
   public final long expiresIn;
   public final zzaeq extra;

   public OAuthCredentialInfo(String idToken, String accessToken, long expiresIn, zzaeq extra) {
      this.idToken = idToken;
      this.accessToken = accessToken;
      this.expiresIn = expiresIn;
      this.extra = extra;
   }
}
