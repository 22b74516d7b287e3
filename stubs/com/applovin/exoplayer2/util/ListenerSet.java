// Stands in for the AppLovin SDK's repackaged ExoPlayer ListenerSet (not served): only its event interface.
package com.applovin.exoplayer2.util;

public final class ListenerSet {
    private ListenerSet() {}

    /** An event sent to each listener of the set. */
    public interface Event<T> {
        void invoke(T listener);
    }
}
