/*
 * Holds the sets of sids added and removed in one discovery change. Both sets start empty, and
 * toString prints them as added=... and removed sid(s)=... for logs.
 */
package app.device;

import java.util.HashSet;

public final class DiscoveryUpdate {
    public HashSet removedSids;
    public HashSet addedSids;

    public DiscoveryUpdate() {
        this.addedSids = new HashSet();
        this.removedSids = new HashSet();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("added=").append(this.addedSids).append(", removed sid(s)=").append(this.removedSids);
        return sb.toString();
    }
}
