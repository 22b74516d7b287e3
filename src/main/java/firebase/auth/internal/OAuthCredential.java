/*
 * Immutable OAuth credential carrying a provider name plus an optional id token, access token,
 * zzaes web sign-in value, pending token, secret and raw nonce. Each field has a fixed safe-parcel
 * id from 1 to 7. writeToParcel writes those ids and the constructor's Param ids mirror them, so
 * both must stay in step when fields change. The provider argument is run through zzac.zzc before
 * it is stored.
 */
package firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.firebase_auth_api.zzac;
import com.google.android.gms.internal.firebase_auth_api.zzaes;

/**
 * A credential for an identity provider that works with the OAuth protocol.
 *
 */

@SafeParcelable.Class(creator = "DefaultOAuthCredentialCreator")
public final class OAuthCredential extends BaseOAuthCredential
{
   /**
    * Parcels are read back by DefaultOAuthCredentialCreator, whose field ids must match the ids
    * written below.
    */
   public static final Parcelable.Creator<OAuthCredential> CREATOR = new DefaultOAuthCredentialCreator();

   @SafeParcelable.Field(getter = "getProvider", id = 1)
   public final String provider;

   @Nullable
   @SafeParcelable.Field(getter = "getIdToken", id = 2)
   public final String idToken;

   @Nullable
   @SafeParcelable.Field(getter = "getAccessToken", id = 3)
   public final String accessToken;

   @Nullable
   @SafeParcelable.Field(getter = "getWebSignInCredential", id = 4)
   public final zzaes webSignInCredential;

   @Nullable
   @SafeParcelable.Field(getter = "getPendingToken", id = 5)
   public final String pendingToken;

   @Nullable
   @SafeParcelable.Field(getter = "getSecret", id = 6)
   public final String secret;

   @Nullable
   @SafeParcelable.Field(getter = "getRawNonce", id = 7)
   public final String rawNonce;

   @SafeParcelable.Constructor
   public OAuthCredential(@Nullable @SafeParcelable.Param(id = 1) String provider,
                          @Nullable @SafeParcelable.Param(id = 2) String idToken,
                          @Nullable @SafeParcelable.Param(id = 3) String accessToken,
                          @Nullable @SafeParcelable.Param(id = 4) zzaes webSignInCredential,
                          @Nullable @SafeParcelable.Param(id = 5) String pendingToken,
                          @Nullable @SafeParcelable.Param(id = 6) String secret,
                          @Nullable @SafeParcelable.Param(id = 7) String rawNonce)
   {
      // This is the only argument not stored as given; every other field keeps the caller's value,
      // including null.
      this.provider = zzac.zzc(provider);
      this.idToken = idToken;
      this.accessToken = accessToken;
      this.webSignInCredential = webSignInCredential;
      this.pendingToken = pendingToken;
      this.secret = secret;
      this.rawNonce = rawNonce;
   }

   /**
    * Builds a credential from a zzaes value alone; checkNotNull throws with the given message on
    * null. Every other constructor argument, the provider included, is null.
    */
   public static OAuthCredential ofWebSignInCredential(zzaes ofWebSignInCredential)
   {
      Preconditions.checkNotNull(ofWebSignInCredential, "Must specify a non-null webSignInCredential");
      return new OAuthCredential(null, null, null, ofWebSignInCredential, null, null, null);
   }

   /**
    * Returns a new instance holding the same references, so the strings and the zzaes value are
    * shared rather than duplicated. The stored provider passes through zzac.zzc again.
    */
   public final AuthCredential copyCredential()
   {
      return new OAuthCredential(this.provider, this.idToken, this.accessToken, this.webSignInCredential, this.pendingToken, this.secret, this.rawNonce);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int i)
   {
      int pos = SafeParcelWriter.beginObjectHeader(parcel);
      // Because of the false flag, null fields are omitted rather than written, so a reader sees
      // them as absent.
      SafeParcelWriter.writeString(parcel, 1, this.provider, false);
      SafeParcelWriter.writeString(parcel, 2, this.idToken, false);
      SafeParcelWriter.writeString(parcel, 3, this.accessToken, false);
      // i is forwarded as the write flags for the nested zzaes parcelable.
      SafeParcelWriter.writeParcelable(parcel, 4, this.webSignInCredential, i, false);
      SafeParcelWriter.writeString(parcel, 5, this.pendingToken, false);
      SafeParcelWriter.writeString(parcel, 6, this.secret, false);
      SafeParcelWriter.writeString(parcel, 7, this.rawNonce, false);
      SafeParcelWriter.finishObjectHeader(parcel, pos);
   }

   @Override
   public final String getProvider()
   {
      return this.provider;
   }
}
