/*
 * Builds an AlertDialog with the thank-you text and an OK button whose null listener just closes
 * it; no rating is read or stored here.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dalvato.castto.tv.R

/** Shown after a low rating: thanks the user, who is not sent on to the store. */
class PickerDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.Thank_for_your_rate)
            .setPositiveButton(R.string.ok, null)
            .create()
}
