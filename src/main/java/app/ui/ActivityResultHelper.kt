/*
 * Pairs one registered launcher with a replaceable callback: launch stores the callback and then
 * starts the contract, and the registered lambda forwards each result to whichever callback is
 * stored at that moment.
 */
package app.ui

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

/**
 * Registers contract with caller when it is created, so an activity's field may hold one, and
 * launches it on demand. The result goes to the callback given with the latest launch, if any.
 */
class ActivityResultHelper<I, O>(caller: ActivityResultCaller, contract: ActivityResultContract<I, O>) {

    interface ResultCallback<O> {
        fun onResult(activityResult: O?)
    }

    // read by the R8-merged app.callbacks.UiCallback, which hands a result on the same way
    var callback: ResultCallback<O>? = null

    /**
     * Registration happens during construction because a caller accepts it only before it starts.
     */
    private val launcher: ActivityResultLauncher<I> =
        caller.registerForActivityResult(contract) { result -> callback?.onResult(result) }

    fun launch(input: I, callback: ResultCallback<O>? = null) {
        this.callback = callback
        launcher.launch(input)
    }
}
