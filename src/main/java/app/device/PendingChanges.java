package app.device;

import java.util.ArrayList;

/**
 * Holds a DiscoveryUpdate with the service changes not yet delivered.
 */

public final class PendingChanges {

  public DiscoveryUpdate pending;
  public boolean dirty;

  public PendingChanges() {

    synchronized (this) {
      pending = new DiscoveryUpdate();
      dirty = false;
    }
  }

  /**
   * A change whose id is already in removedSids cancels that removal rather than being added, so a
   * remove followed by an add nets out to nothing.
   */
  public synchronized boolean applyChanges(ArrayList<model.Service> changes) {
    for (model.Service change : changes) {
      if (pending.removedSids.contains(change.id)) {
        pending.removedSids.remove(change.id);
      } else {
        pending.addedSids.add(change.id);
      }
    }

    // Returns true only when dirty was set beforehand, and clears it, so a caller sees each dirty
    // mark once.
    if (dirty) {
      dirty = false;
      return true;
    }
    return false;
  }
}
