/*
 * Reads the safe-parcel header to find the object's end, consumes every field up to it, checks it
 * stopped at the end and returns a fresh empty token.
 */
package firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a DefaultForceResendingToken back; it has no fields, so any it meets are skipped. */
public final class DefaultForceResendingTokenCreator implements Parcelable.Creator<DefaultForceResendingToken> {
   @Override
   public final DefaultForceResendingToken createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      while (parcel.dataPosition() < end) SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
      // The skip loop leaves the position at end whatever fields the writer added, so this check
      // passes for any well-formed parcel.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new DefaultForceResendingToken();
   }

   @Override
   public final DefaultForceResendingToken[] newArray(int size) {
      return new DefaultForceResendingToken[size];
   }
}
