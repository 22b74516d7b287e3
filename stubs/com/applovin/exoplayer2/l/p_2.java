// Stands in for the AppLovin SDK's repackaged ExoPlayer listener set (not served; its own name is obfuscated): only its event interface.
package com.applovin.exoplayer2.l;

public final class p_2 {
    private p_2() {}

    /** An event sent to each listener of the set. */
    public interface a_2<T> {
        void invoke(T listener);
    }

    /** Called once all events of one iteration were sent, with the set of their flags. */
    public interface b_2<T> {
        void invoke(T listener, m_2 flags);
    }
}
