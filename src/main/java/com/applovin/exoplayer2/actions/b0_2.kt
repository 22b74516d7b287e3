/*
 * A FileOperation.Listener bound to the OneDrive screen; an error's message, possibly null, is
 * passed on to its showMessage.
 */
package com.applovin.exoplayer2.actions

import app.onedrive.operations.FileOperation
import com.cloud.filecloudmanager.cloud.oneDrive.OneDriveActivity

/**
 * The OneDrive screen hears how creating a folder went: a refusal shows its message; a folder
 * made shows itself in the list.
 */
class b0_2(private val activity: OneDriveActivity) : FileOperation.Listener {
    override fun onError(message: String?) {
        activity.showMessage(message)
    }

    override fun onSuccess(code: Int) {}
}
