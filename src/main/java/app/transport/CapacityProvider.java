/*
 * Declares one accessor that reports an integer capacity.
 */
package app.transport;

public interface CapacityProvider {
    int getCapacity();
}
