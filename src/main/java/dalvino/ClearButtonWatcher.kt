/*
 * Keeps the playlist dialog's clear icon in step with its name field, showing it while there is
 * text and hiding it otherwise.
 */
package dalvino

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

class ClearButtonWatcher(private val owner: CreatePlaylistDialog) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Null text counts as empty, so it hides the icon.
        owner.binding.ivClean.visibility = if (TextUtils.isEmpty(s)) View.INVISIBLE else View.VISIBLE
    }

    override fun afterTextChanged(s: Editable?) {}
}
