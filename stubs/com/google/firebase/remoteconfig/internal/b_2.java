// Stands in for Firebase Remote Config's ConfigFetchHandler (R8 name b_2), which is not served:
// only the members the app's merged lambda com.applovin.exoplayer2.a.q_2 reads.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class b_2 {
    // The backoff intervals, in minutes.
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};
    public Installations a;
    public Executor c;
    public Clock d;
    public c_2 h;

    // Firebase Installations: the id and auth token a fetch sends.
    public interface Installations {
        Task<String> getId();

        Task getToken();
    }

    public interface Clock {
        long currentTimeMillis();
    }

    // FetchResponse: its status and what was fetched.
    public static class a_2 {
        public final int a;

        public a_2(int status, Object container, Object templateVersion) {
            // Only the status is kept; the library's fetch response also keeps what was fetched.
            this.a = status;
        }
    }
}
