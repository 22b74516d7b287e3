/*
 * Gives the click listener the field whose masking it flips and a way to update the visibility
 * icon afterwards.
 */
package app.click

import android.widget.EditText

/**
 * A password field with a show/hide icon: ActionClickListener(1) flips the field's masking and
 * then asks the holder to redraw the icon.
 */
interface PasswordFieldHolder {
    /**
     * The field whose input masking is toggled.
     */
    val editText: EditText

    fun refreshIconState()
}
