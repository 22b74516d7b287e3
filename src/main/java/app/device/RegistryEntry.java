/*
 * Ties a device record to the set of explorers that report it; update and removeExplorer return
 * whether anything changed.
 */
package app.device;

import app.remote.Device;
import java.util.HashSet;

/**
 * A discovered device and the explorers that see it.
 */
public class RegistryEntry {
    public final HashSet<Explorer> explorers = new HashSet<>();
    public Device device;

    public RegistryEntry(Explorer explorer, Device device) {
        // A null explorer leaves the set empty.
        if (explorer != null) {
            explorers.add(explorer);
        }
        this.device = device;
    }

    // True when the explorer is new on this entry or the device changed.
    public boolean update(Explorer explorer, Device device) {
        // HashSet.add returns false for an explorer already present.
        boolean changed = explorers.add(explorer);
        // The comparison is by reference, so an equal but new Device object counts as a change.
        if (this.device != device) {
            this.device = device;
            changed = true;
        }
        return changed;
    }

    public boolean removeExplorer(Explorer explorer) {
        return explorers.remove(explorer);
    }
}
