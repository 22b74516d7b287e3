/*
 * Rebuilds an EmailLinkCredential from a safe-parcel. It reads field headers until the object's
 * end offset, keeps the strings for ids 2 and 3 and the booleans for ids 4 and 5, and passes them
 * to the constructor.
 */
package firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActionCodeCreator implements Parcelable.Creator
{
   @Override
   public final Object createFromParcel(Parcel parcel)
   {
      // End offset of this object in the parcel; the loop stops there.
      int location = SafeParcelReader.validateObjectHeader(parcel);
      boolean fetchSignIn = false;
      String email = null;
      String code = null;
      boolean newEmail = false;

      while (parcel.dataPosition() < location) {
         int i = SafeParcelReader.readHeader(parcel);

         switch (SafeParcelReader.getFieldId(i)) {
            case 2:
               email = SafeParcelReader.createString(parcel, i);
               break;

            case 3:
               code = SafeParcelReader.createString(parcel, i);
               break;

            case 4:
               fetchSignIn = SafeParcelReader.readBoolean(parcel, i);
               break;

            case 5:
               newEmail = SafeParcelReader.readBoolean(parcel, i);
               break;

            // Unknown ids are skipped, so parcels with extra fields still load; absent fields keep
            // null or false.
            default:
               SafeParcelReader.skipUnknownField(parcel, i);
         }
      }

      // Throws if the reads did not land exactly on the end offset.
      SafeParcelReader.ensureAtEnd(parcel, location);
      return new EmailLinkCredential(email, code, fetchSignIn, newEmail);
   }

   @Override
   public final Object[] newArray(int l)
   {
      return new EmailLinkCredential[l];
   }
}
