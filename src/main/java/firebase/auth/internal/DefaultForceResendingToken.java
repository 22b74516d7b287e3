/*
 * Parcelable marker token with no fields. writeToParcel emits only an empty object header, so all
 * instances serialize identically. PhoneAuthCallbacks.onCodeSent receives one together with the
 * verification id.
 */
package firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * A simple class that represents a force re-sending token.
 *
 */
@SafeParcelable.Class(creator = "DefaultForceResendingTokenCreator")
public final class DefaultForceResendingToken extends AbstractSafeParcelable
{
   @NonNull
   public static final Parcelable.Creator<DefaultForceResendingToken> CREATOR = new DefaultForceResendingTokenCreator();

   @Override
   public final void writeToParcel(@NonNull Parcel parcel, int i)
   {
      // The header is still written so a reader can find the object's end offset even though there
      // are no fields.
      int pos = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.finishObjectHeader(parcel, pos);
   }

   @SafeParcelable.Constructor
   public DefaultForceResendingToken()
   {
   }
}
