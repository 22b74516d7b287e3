/*
 * Rebuilds a GithubAuthCredential from SafeParcel data: the object header gives the end position,
 * the loop reads field headers up to it, and only field 1 is kept.
 */
package firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a GithubAuthCredential back: field 1 is the token. */
public final class GithubAuthCredentialCreator implements Parcelable.Creator<GithubAuthCredential> {
   @Override
   public final GithubAuthCredential createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String token = null;
      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         // Any other id is skipped by its stored length, so extra fields still parse; a repeated
         // field 1 leaves the last value, and a missing one leaves token null.
         if (SafeParcelReader.getFieldId(header) == 1) token = SafeParcelReader.createString(parcel, header);
         else SafeParcelReader.skipUnknownField(parcel, header);
      }
      // Throws when the reads did not stop exactly at the object's end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new GithubAuthCredential(token);
   }

   @Override
   public final GithubAuthCredential[] newArray(int size) {
      return new GithubAuthCredential[size];
   }
}
