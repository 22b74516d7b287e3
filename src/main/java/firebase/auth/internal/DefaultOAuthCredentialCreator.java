/*
 * Walks the parcel's fields by id: id 4 is read as a nested zzaes parcelable, other ids from 1 to
 * 7 as strings, and any other id is skipped. Each value lands by its id, so field order doesn't
 * matter and an absent field stays null.
 */
package firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzaes;

/** Reads an OAuthCredential back, fields 1 to 7 in the order OAuthCredential.writeToParcel writes them. */
public final class DefaultOAuthCredentialCreator implements Parcelable.Creator<OAuthCredential> {
   @Override
   public final OAuthCredential createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // Sized 8 so an id indexes it directly; slots 0 and 4 are never read.
      String[] strings = new String[8];
      zzaes webSignInCredential = null;
      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int id = SafeParcelReader.getFieldId(header);
         if (id == 4) webSignInCredential = SafeParcelReader.createParcelable(parcel, header, zzaes.CREATOR);
         else if (id >= 1 && id <= 7) strings[id] = SafeParcelReader.createString(parcel, header);
         else SafeParcelReader.skipUnknownField(parcel, header);
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      // The constructor gets the strings for ids 1, 2 and 3, the id-4 parcelable, then the strings
      // for ids 5, 6 and 7.
      return new OAuthCredential(strings[1], strings[2], strings[3], webSignInCredential, strings[5], strings[6], strings[7]);
   }

   @Override
   public final OAuthCredential[] newArray(int size) {
      return new OAuthCredential[size];
   }
}
