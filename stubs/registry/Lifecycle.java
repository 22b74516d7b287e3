// Stands in for WhisperLink's lifecycle interface of registered services (not served); no member is called.
package registry;

public interface Lifecycle {
}
