/*
 * A single-method callback, so a lambda can stand in for it from Kotlin or Java.
 */
package events;

/**
 * Hands one result back to the screen or view model that started a job: a file, a percent, a
 * link, or TRUE/FALSE for done or failed.
 */
public interface ItemClickListener<T> {
    void onResult(T result);
}
