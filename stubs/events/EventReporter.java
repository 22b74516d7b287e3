// Stands in for Google datatransport's (not served) event store client, whose dropped-event count
// the merged app.onedrive.handlers.FolderCreateHandler records: it records nothing.
package events;

import metrics.DroppedEvent;

public final class EventReporter {
    public final Store store = new Store();

    public static final class Store {
        public void recordDropped(int count, DroppedEvent.Reason reason, String key) {}
    }
}
