// Stands in for Firebase Sessions' (not served) event encoder, which the merged
// app.onedrive.handlers.OneDriveCallbackAdapter calls: it writes nothing.
package sessions;

import java.io.IOException;
import java.io.Writer;

public final class SessionEvents {
    public static final Encoder SESSION_EVENT_ENCODER = new Encoder();

    private SessionEvents() {}

    public static final class Encoder {
        public void encode(Writer writer, Object event) throws IOException {}
    }
}
