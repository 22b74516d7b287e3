/*
 * Shows a toast for a rename result: the rename_successfully message when true, otherwise the
 * playlist_exist message.
 */
package com.dalvato.castto.tv.screen

import com.dalvato.castto.tv.R

class PlaylistRenameResultHandler(
    private val activity: PlaylistActivity,
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            activity.showToast(
                activity.getString(
                    R.string.rename_successfully
                )
            )
        } else activity.showToast(activity.getString(R.string.playlist_exist))
    }
}
