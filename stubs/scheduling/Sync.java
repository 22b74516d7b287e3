// Stands in for Google datatransport's WorkInitializer (not served), under the name the R8-merged
// lambdas of com/applovin/exoplayer2/e/b use: its event store, which holds no contexts, and its work
// scheduler, which schedules nothing.
package scheduling;

import model.Item;

import java.util.Collections;

public class Sync {
    public Store store = new Store();
    public Scheduler scheduler = new Scheduler();

    public static class Store {
        public Iterable<Item> loadItems() {
            return Collections.emptyList();
        }
    }

    public static class Scheduler {
        public void schedule(Item item, int attempt) {
        }
    }
}
