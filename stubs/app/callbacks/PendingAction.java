// Stands in for a type of an SDK that is not served (invented name; R8-merged into
// app.callbacks.DispatchRunnable, whose kind 0 only casts to it and throws; nothing in the app names
// it): a type only.
package app.callbacks;

public class PendingAction {
}
