// Stands in for Firebase Remote Config's fetch continuation (an R8 lambda of ConfigFetchHandler,
// not served): it runs once the installation id and token are known and fetches nothing.
package fetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.List;
import java.util.Map;

public final class FetchContinuation implements Continuation<List<Task<?>>, Task<Object>> {
    public FetchContinuation(Object fetchHandler, Task id, Task token, Date date, Map map) {
    }

    @Override
    public Task<Object> then(Task<List<Task<?>>> task) {
        return Tasks.forException(new Exception("Remote Config is not served"));
    }
}
