// Stands in for Google datatransport's Priority (not served), under the name
// app.callbacks.TaskDispatcher imports.
package priority;

public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
