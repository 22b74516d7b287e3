// Stands in for Firebase Messaging's (not served; invented name) dispatch of an intent to its
// service: the pending request that androidx.activity.b_2's kind 3 times out, with its intent and the
// task source it completes. Nothing sends such a request here.
package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public class IntentDispatcher {
    public static class Request {
        public Intent intent;
        public final TaskCompletionSource<Void> resultSource = new TaskCompletionSource<>();
    }
}
