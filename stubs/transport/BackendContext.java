// Stands in for Google datatransport's TransportContext (not served): the backend an event goes to.
package transport;

import com.google.android.datatransport.Priority;

public interface BackendContext {
    String backendName();

    Priority priority();

    byte[] extras();
}
