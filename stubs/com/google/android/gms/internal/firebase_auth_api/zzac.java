// Stands in for Firebase Auth's internal string helper (firebase-auth, not served).
package com.google.android.gms.internal.firebase_auth_api;

public final class zzac {
    /** The provider name as given. */
    public static String zzc(String value) {
        return value;
    }
}
