/*
 * Two hooks: one for going on after the check, one for ending.
 */
package analytics

/** What the splash screen does once the update check is over: go on, or end when the flow is closed. */
interface InAppUpdateCallback {
    fun onConfigReady()
    fun onClosed()
}
