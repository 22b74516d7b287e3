/*
 * Rebuilds an ActionCodeSettings from a safe-parcel by reading field ids 1 to 10, in any order,
 * until the object's end offset. It then passes them to the constructor positionally in id order 1
 * to 10. When a field is absent, strings default to null, booleans to false and the int to 0.
 */
package firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActionCodeSettingsCreator implements Parcelable.Creator
{
   @Override
   public final Object createFromParcel(Parcel parcel)
   {
      int location = SafeParcelReader.validateObjectHeader(parcel);
      String url = null;
      String s = null;
      String s2 = null;
      String s3 = null;
      boolean b1 = false;
      String s4 = null;
      boolean b2 = false;
      String s5 = null;
      // Field 9; stays 0 if the parcel has no field 9.
      int anInt = 0;
      String errorMsg = null;

      while (parcel.dataPosition() < location) {
         int i = SafeParcelReader.readHeader(parcel);

         switch (SafeParcelReader.getFieldId(i)) {
            case 1:
               url = SafeParcelReader.createString(parcel, i);
               break;

            case 2:
               s = SafeParcelReader.createString(parcel, i);
               break;

            case 3:
               s2 = SafeParcelReader.createString(parcel, i);
               break;

            case 4:
               s3 = SafeParcelReader.createString(parcel, i);
               break;

            case 5:
               b1 = SafeParcelReader.readBoolean(parcel, i);
               break;

            case 6:
               s4 = SafeParcelReader.createString(parcel, i);
               break;

            case 7:
               b2 = SafeParcelReader.readBoolean(parcel, i);
               break;

            case 8:
               s5 = SafeParcelReader.createString(parcel, i);
               break;

            case 9:
               anInt = SafeParcelReader.readInt(parcel, i);
               break;

            case 10:
               errorMsg = SafeParcelReader.createString(parcel, i);
               break;

            // Ids outside 1 to 10 are skipped rather than rejected, so extra fields do not break
            // loading.
            default:
               SafeParcelReader.skipUnknownField(parcel, i);
         }
      }

      // Throws a parse exception if the reads overran or stopped short of the end offset.
      SafeParcelReader.ensureAtEnd(parcel, location);
      return new ActionCodeSettings(url, s, s2, s3, b1, s4, b2, s5, anInt, errorMsg);
   }

   @Override
   public final Object[] newArray(int l)
   {
      return new ActionCodeSettings[l];
   }
}
