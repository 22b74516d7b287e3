/*
 * Process visibility states, each with a numeric level. UNKNOWN is the starting state before any
 * transition.
 */
package app.core;

public enum ProcessState {
    UNKNOWN(-1),
    FOREGROUND(0),
    BACKGROUND(2);

    public int level;

    private ProcessState(int level) {
        this.level = level;
    }
}
