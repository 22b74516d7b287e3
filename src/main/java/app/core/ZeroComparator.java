/*
 * Comparator that reports every pair as equal, so a stable sort that uses it leaves the element
 * order unchanged.
 */
package app.core;

import java.util.Comparator;

public final class ZeroComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return 0;
    }
}
