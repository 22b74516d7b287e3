// Stands in for an SDK's event dispatch that R8 merged into com.applovin.exoplayer2.actions.o0_2 (not served;
// invented name): only its handler, which nothing calls here.
package events;

public final class EventDispatcher {
    private EventDispatcher() {}

    public interface Handler {
        void handle(Event event);
    }
}
