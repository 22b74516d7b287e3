// Stands in for Google datatransport's PriorityMapping (not served): a priority's stored number.
package priority;

import com.google.android.datatransport.Priority;

public final class PriorityCodes {
    public static int toValue(Priority priority) {
        return priority.ordinal();
    }
}
