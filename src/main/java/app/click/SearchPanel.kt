/*
 * Lets the click listener clear a screen's search text and then reload its results.
 */
package app.click

import android.widget.EditText

/** A screen with a search field that ViewClickListener(0) clears before listing all results again. */
interface SearchPanel {
    val searchInput: EditText?

    fun refreshResults()
}
