// Stands in for Firebase Remote Config's ConfigMetadataClient (R8 name c_2), which is not served:
// the stored last fetch time and the backoff end that com.applovin.exoplayer2.a.q_2 reads.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import java.util.Date;

public class c_2 {
    // The last fetch time when none is stored.
    public static final Date e = new Date(-1L);
    public SharedPreferences a;
    // Held while the stored fetch status is written.
    public final Object b = new Object();

    // The backoff metadata: b is the time the backoff ends.
    public a_2 a() {
        // Stored backoff is ignored; the library reads its end from the preferences.
        return new a_2();
    }

    public static class a_2 {
        public Date b = new Date(-1L);
    }
}
