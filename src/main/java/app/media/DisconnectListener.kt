/*
 * A function value a dialog runs to disconnect the view model's connected device; with no device
 * connected it does nothing.
 */
package app.media

/**
 * Disconnects the TV the disconnect dialog names; the view model's device listener then clears
 * the connected device and state.
 */
class DisconnectListener(private val activity: MediaBaseActivity<*>) : () -> Unit {
    override fun invoke() {
        activity.viewModel.connectedDevice?.disconnect()
    }
}
