// Stands in for an SDK's Play Billing wrapper (not served; invented name; R8-merged into
// com.applovin.exoplayer2.b.i0_2, not the app's billing, which is app.billing.AdConfig): its pending
// queries, none here, and its query run, which queries nothing.
package billing;

import java.util.ArrayList;
import java.util.List;

public class BillingClientWrapper {
    public final List<Object> pendingQueries = new ArrayList<>();

    public void runQueries(ArrayList<Object> queries, Runnable queryPurchaseHistoryRunnable) {
    }
}
