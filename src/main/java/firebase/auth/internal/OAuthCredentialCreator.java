/*
 * Rebuilds an OAuthCredentialInfo from a safe-parcel. It reads two strings (ids 1 and 2), a long
 * (id 3) and a nested zzaeq (id 4), then passes them to the constructor in that order.
 */
package firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzaeq;

public final class OAuthCredentialCreator implements Parcelable.Creator
{
   @Override
   public final Object createFromParcel(Parcel parcel)
   {
      int location = SafeParcelReader.validateObjectHeader(parcel);
      String string = null;
      String string2 = null;
      // Field 3; stays 0 when absent.
      long l0 = 0;
      zzaeq where = null;

      while(parcel.dataPosition() < location) {
         int i1 = SafeParcelReader.readHeader(parcel);

         switch(SafeParcelReader.getFieldId(i1))
         {
            case 1:
               string = SafeParcelReader.createString(parcel, i1);
               break;

            case 2:
               string2 = SafeParcelReader.createString(parcel, i1);
               break;

            case 3:
               l0 = SafeParcelReader.readLong(parcel, i1);
               break;

            // The nested object is decoded through zzaeq.CREATOR and stays null if field 4 is
            // absent.
            case 4:
               where = SafeParcelReader.createParcelable(parcel, i1, zzaeq.CREATOR);
               break;

            default:
               SafeParcelReader.skipUnknownField(parcel, i1);
         }
      }

      // Throws if reading did not end exactly at the object's end offset.
      SafeParcelReader.ensureAtEnd(parcel, location);
      return new OAuthCredentialInfo(string, string2, l0, where);
   }

   @Override
   public final Object[] newArray(int l)
   {
      return new OAuthCredentialInfo[l];
   }
}
