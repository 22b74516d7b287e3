// Stands in for the Facebook SDK's Graph request batch (not served; invented name): its batch
// callbacks, none here, each told when the batch has finished.
package sdkcore;

import java.util.ArrayList;
import java.util.List;

public class RequestBatch {
    public final List<Callback> callbacks = new ArrayList<>();

    public interface Callback {
        void onBatchCompleted(RequestBatch batch);
    }
}
