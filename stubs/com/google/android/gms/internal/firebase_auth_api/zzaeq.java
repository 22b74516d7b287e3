// Stands in for a Firebase Auth internal parcel (firebase-auth, not served); it carries nothing.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

public class zzaeq implements Parcelable {
    public static final Parcelable.Creator<zzaeq> CREATOR = new Parcelable.Creator<zzaeq>() {
        public zzaeq createFromParcel(Parcel parcel) {
            return new zzaeq();
        }

        public zzaeq[] newArray(int size) {
            return new zzaeq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
    }
}
