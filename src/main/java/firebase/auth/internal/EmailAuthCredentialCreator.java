/*
 * Rebuilds an EmailAuthCredential from a safe-parcel. It reads strings for ids 1, 2 and 4 and a
 * long for id 3 until the object's end offset, then passes them to the constructor in id order.
 */
package firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EmailAuthCredentialCreator implements Parcelable.Creator
{
   @Override
   public final Object createFromParcel(Parcel parcel)
   {
      int location = SafeParcelReader.validateObjectHeader(parcel);
      String email = null;
      String pw = null;
      // Field 3; left at 0 when absent.
      long long2 = 0L;
      String tenantId = null;

      while(parcel.dataPosition() < location) {
         int i = SafeParcelReader.readHeader(parcel);

         switch(SafeParcelReader.getFieldId(i))
         {
            case 1:
               email = SafeParcelReader.createString(parcel, i);
               break;

            case 2:
               pw = SafeParcelReader.createString(parcel, i);
               break;

            case 3:
               long2 = SafeParcelReader.readLong(parcel, i);
               break;

            case 4:
               tenantId = SafeParcelReader.createString(parcel, i);
               break;

            // Unknown ids are skipped, so parcels with extra fields still load.
            default:
               SafeParcelReader.skipUnknownField(parcel, i);
         }
      }

      // Throws if reading did not stop exactly at the end offset.
      SafeParcelReader.ensureAtEnd(parcel, location);
      return new EmailAuthCredential(email, pw, long2, tenantId);
   }

   @Override
   public final Object[] newArray(int l)
   {
      return new EmailAuthCredential[l];
   }
}
