// Stands in for a Firebase Auth internal parcel (firebase-auth, not served); it carries nothing.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

public class zzaes implements Parcelable {
    public static final Parcelable.Creator<zzaes> CREATOR = new Parcelable.Creator<zzaes>() {
        public zzaes createFromParcel(Parcel parcel) {
            return new zzaes();
        }

        public zzaes[] newArray(int size) {
            return new zzaes[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
    }
}
