/*
 * An immutable pair of the previous and current process states that is sent with a state-change
 * event. toString joins both states with fixed labels and no spaces.
 */
package app.core;

public final class StateChange {
    public final ProcessState previousState;
    public final ProcessState currentState;

    public StateChange(ProcessState previousState, ProcessState currentState) {
        this.previousState = previousState;
        this.currentState = currentState;
    }

    @Override
    public final String toString() {
        return "Previous" + this.previousState.toString() + "Current" + this.currentState.toString();
    }
}
