// Stands in for Firebase Auth's internal token response (firebase-auth, not served).
package com.google.android.gms.internal.firebase_auth_api;

public class zzadr {
}
