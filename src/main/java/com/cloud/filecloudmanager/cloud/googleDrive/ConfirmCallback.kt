package com.cloud.filecloudmanager.cloud.googleDrive

import app.ui.callbacks.ResultCallback
import action.ActionCallback
import com.google.api.services.drive.model.File as Record

class ConfirmCallback(private val activity: GoogleDriverActivity, private val record: Record) :
    ActionCallback {
    /**
     * Deletes this record through the view model; ResultCallback shows whether it worked.
     */
    override fun onAction() {
        activity.apply {
            googleDriveViewmodel.delete(record, ResultCallback(activity))
        }


    }
}
