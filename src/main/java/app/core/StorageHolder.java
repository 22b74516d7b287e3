/*
 * Holds a single ObjectStore that is created along with the holder.
 */
package app.core;

public final class StorageHolder {
    public ObjectStore store;

    public StorageHolder() {
        super();
        this.store = new ObjectStore();
    }
}
