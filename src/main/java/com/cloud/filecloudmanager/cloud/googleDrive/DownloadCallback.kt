/*
 * Starts a download of one record through the activity's view model when the action fires, first
 * showing the add_to_download message when fileDownload already holds entries.
 */
package com.cloud.filecloudmanager.cloud.googleDrive

import com.dalvato.castto.tv.R
import action.ActionCallback
import com.google.api.services.drive.model.File as Record

class DownloadCallback(private val activity: GoogleDriverActivity, private val record: Record) :
    ActionCallback {
    override fun onAction() {
        activity.apply {
            activity.googleDriveViewmodel.apply {
                val isDownload = fileDownload.isNotEmpty()
                if (isDownload) {
                    showMessage(getString(R.string.add_to_download))
                }
                this.downloadFile(record)
            }
        }
    }
}
