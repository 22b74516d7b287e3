/*
 * Phone credential that must hold either a session-info and SMS-code pair or a phone-number and
 * temporary-proof pair, checked in the constructor. Its fields use safe-parcel ids 1, 2, 4, 5 and
 * 6, shared by writeToParcel and PhoneAuthCredentialCreator. clone rebuilds through the
 * constructor, so the pair rule is checked again.
 */
package firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * The PhoneAuthCredential is a type of {@link AuthCredential} for a phone number, built either
 * from a session info and SMS code or from a phone number and temporary proof.
 *
 */

@SafeParcelable.Class(creator = "PhoneAuthCredentialCreator")
public final class PhoneAuthCredential extends AuthCredential implements Cloneable
{
   @NonNull
   public static final Parcelable.Creator<PhoneAuthCredential> CREATOR = new PhoneAuthCredentialCreator();

   @Nullable
   @SafeParcelable.Field(getter = "getSessionInfo", id = 1)
   public final String sessionInfo;

   @Nullable
   @SafeParcelable.Field(getter = "getSmsCode", id = 2)
   public final String smsCode;

   @Nullable
   @SafeParcelable.Field(getter = "getPhoneNumber", id = 4)
   public final String phoneNumber;

   /**
    * Unlike the other fields this one is not final, so it can change after construction.
    */
   @SafeParcelable.Field(getter = "getAutoCreate", id = 5)
   public boolean autoCreate;

   @Nullable
   @SafeParcelable.Field(getter = "getTemporaryProof", id = 6)
   public final String temporaryProof;

   /**
    * Parameter order is not id order: temporaryProof (id 6) comes before autoCreate (id 5), so
    * callers must pass them in this order.
    */
   @SafeParcelable.Constructor
   public PhoneAuthCredential(@Nullable @SafeParcelable.Param(id = 1) String sessionInfo,
                       @Nullable @SafeParcelable.Param(id = 2) String smsCode,
                       @Nullable @SafeParcelable.Param(id = 4) String phoneNumber,
                       @Nullable @SafeParcelable.Param(id = 6) String temporaryProof,
                       @SafeParcelable.Param(id = 5) boolean autoCreate)
   {
      // Throws IllegalArgumentException unless one pair is fully non-empty. For example,
      // sessionInfo "abc" with smsCode "" and no phone fields fails, while an empty sessionInfo
      // with both phone fields set passes.
      Preconditions.checkArgument((!TextUtils.isEmpty(sessionInfo) && !TextUtils.isEmpty(smsCode)) || (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(temporaryProof)), "Cannot create PhoneAuthCredential without either sessionInfo + smsCode or temporary proof + phoneNumber.");

      this.sessionInfo = sessionInfo;
      this.smsCode = smsCode;
      this.phoneNumber = phoneNumber;
      this.autoCreate = autoCreate;
      this.temporaryProof = temporaryProof;
   }

   @NonNull
   @Override
   public final Object clone() throws CloneNotSupportedException
   {
      String s = this.sessionInfo;
      String s2 = this.smsCode;
      String s3 = this.phoneNumber;
      boolean z = this.autoCreate;
      return new PhoneAuthCredential(s, s2, s3, this.temporaryProof, z);
   }

   @Override
   @NonNull
   public final String getProvider()
   {
      return "phone";
   }

   @Override
   public final void writeToParcel(@NonNull Parcel parcel, int i)
   {
      int pos = SafeParcelWriter.beginObjectHeader(parcel);
      // Because of the false flag, null strings are omitted and come back as null from the
      // creator.
      SafeParcelWriter.writeString(parcel, 1, sessionInfo, false);
      SafeParcelWriter.writeString(parcel, 2, smsCode, false);
      SafeParcelWriter.writeString(parcel, 4, phoneNumber, false);
      SafeParcelWriter.writeBoolean(parcel, 5, autoCreate);
      SafeParcelWriter.writeString(parcel, 6, temporaryProof, false);
      SafeParcelWriter.finishObjectHeader(parcel, pos);
   }
}
