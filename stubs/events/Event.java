// Stands in for an event of an SDK that R8 merged into com.applovin.exoplayer2.actions.o0_2 (not served;
// invented name): only the type is used.
package events;

public final class Event {
    private Event() {}
}
