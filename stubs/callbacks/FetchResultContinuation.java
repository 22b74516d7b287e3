// Stands in for Firebase Remote Config's fetch-result continuation (an R8 lambda of
// ConfigFetchHandler, not served): it passes the fetch's task on unchanged.
package callbacks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Date;

public final class FetchResultContinuation implements Continuation<Object, Task<Object>> {
    public FetchResultContinuation(Object fetchHandler, Date date) {
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        return task;
    }
}
