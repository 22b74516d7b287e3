/*
 * Removes an entry from the dialog's list and its adapter, animates its row out and refreshes the
 * shown count.
 */
package app.media.picker

class MediaRemoveHandler(private val dialog: MediaPickerDialog<Any>) : (Any, Int) -> Unit {
    override fun invoke(p1: Any, p2: Int) {
        // Removing the last remaining item closes the dialog instead
        if (dialog.items.size != 1) {
            dialog.items.remove(p1)
            dialog.adapter().items.remove(p1)
            // p2 must be the entry's adapter position for the right row to animate.
            dialog.adapter().notifyItemRemoved(p2)
            dialog.binding.countText.text = dialog.items.size.toString()
        } else {
            dialog.dismiss()
        }
    }

}
