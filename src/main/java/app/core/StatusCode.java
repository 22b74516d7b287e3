/*
 * Immutable wrapper around one integer status code, fixed at construction.
 */
package app.core;

public final class StatusCode {
    public final int code;

    public StatusCode(int code) {
        this.code = code;
    }
}
