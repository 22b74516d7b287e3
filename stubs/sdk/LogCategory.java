// Stands in for the Facebook SDK's logging behaviour (not served; invented name): the category a log line
// belongs to.
package sdk;

public enum LogCategory {
    APP_EVENTS
}
