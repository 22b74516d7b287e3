// Stands in for an SDK's (not served; origin not named by the code) event source, whose listener type
// the merged com.applovin.exoplayer2.actions.MultiActionCallback implements: types only.
package events;

public final class EventSource {
    private EventSource() {}

    public interface Listener {}
}
