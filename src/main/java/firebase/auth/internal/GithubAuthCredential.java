/*
 * Credential that holds a single non-empty token under the provider name github.com and parcels it
 * as field id 1.
 */
package firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Credential for GitHub authentication.
 *
 */
@SafeParcelable.Class(creator = "GithubAuthCredentialCreator")
public final class GithubAuthCredential extends AuthCredential
{
   @NonNull
   public static final Parcelable.Creator<GithubAuthCredential> CREATOR = new GithubAuthCredentialCreator();

   @SafeParcelable.Field(getter = "getToken", id = 1)
   public final String token;

   @Override
   @NonNull
   public final String getProvider()
   {
      return "github.com";
   }

   @SafeParcelable.Constructor
   public GithubAuthCredential(@SafeParcelable.Param(id = 1) String s)
   {
      // checkNotEmpty throws on null or empty input, so token is never empty after construction.
      token = Preconditions.checkNotEmpty(s);
   }

   @Override
   public final void writeToParcel(@NonNull Parcel parcel, int i)
   {
      int pos = SafeParcelWriter.beginObjectHeader(parcel);
      // Id 1 matches the constructor's Param id. The false flag would omit a null, but the
      // constructor rules a null out.
      SafeParcelWriter.writeString(parcel, 1, token, false);
      SafeParcelWriter.finishObjectHeader(parcel, pos);
   }


}
