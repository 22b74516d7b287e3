// Stands in for the Facebook SDK's logging behaviours (not served; R8-renamed): only the one the
// callers name.
package s8;

public enum a0_2 {
    APP_EVENTS
}
