// Stands in for Google Mobile Ads' internal logger zzcbn (not served): zzh logs an error.
package com.google.android.gms.internal.ads;

public final class zzcbn {
    private zzcbn() {}

    public static void zzh(String message, Throwable cause) {
        android.util.Log.e("Ads", message, cause);
    }
}
