// Stands in for Google datatransport's EventInternal (not served): an event waiting to be sent.
package transport;

import java.util.Map;

import codec.PayloadEncoding;

public interface PendingEvent {
    String transportName();

    Payload payload();

    long eventMillis();

    long uptimeMillis();

    Integer code();

    Map<String, String> metadata();

    // EncodedPayload: the bytes and how they are encoded.
    final class Payload {
        public byte[] bytes;
        public PayloadEncoding encoding;
    }
}
