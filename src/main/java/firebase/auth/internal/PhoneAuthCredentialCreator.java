/*
 * Reads field ids 1, 2, 4, 5 and 6 into local values until the object's end offset, then builds
 * the credential from them.
 */
package firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads {@link PhoneAuthCredential} instances from a parcel.
 */

public final class PhoneAuthCredentialCreator implements Parcelable.Creator
{
   @Override
   public final Object createFromParcel(Parcel parcel)
   {
      int location = SafeParcelReader.validateObjectHeader(parcel);
      String sessionInfo = null;
      String smsCode = null;
      String ph = null;
      String temp = null;
      // Field 5; false when absent.
      boolean autoCreate = false;

      while(parcel.dataPosition() < location) {
         int i = SafeParcelReader.readHeader(parcel);

         switch(SafeParcelReader.getFieldId(i))
         {
            case 1:
               sessionInfo = SafeParcelReader.createString(parcel, i);
               break;

            case 2:
               smsCode = SafeParcelReader.createString(parcel, i);
               break;

            case 4:
               ph = SafeParcelReader.createString(parcel, i);
               break;

            case 5:
               autoCreate = SafeParcelReader.readBoolean(parcel, i);
               break;

            case 6:
               temp = SafeParcelReader.createString(parcel, i);
               break;

            // Id 3 and any other unknown id are skipped.
            default:
               SafeParcelReader.skipUnknownField(parcel, i);
         }
      }

      // Throws if reading did not end exactly at the object's end offset.
      SafeParcelReader.ensureAtEnd(parcel, location);
      // temp is passed before autoCreate to match the constructor. If neither string pair arrived
      // non-empty, the constructor's check throws, so such a parcel fails to load.
      return new PhoneAuthCredential(sessionInfo, smsCode, ph, temp, autoCreate);
   }

   @Override
   public final Object[] newArray(int l)
   {
      return new PhoneAuthCredential[l];
   }
}
