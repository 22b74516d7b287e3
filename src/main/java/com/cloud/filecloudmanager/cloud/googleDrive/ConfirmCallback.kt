package com.cloud.filecloudmanager.cloud.googleDrive

import c7.PendingAction
import m7.ActionCallback
import app.records.Record

class ConfirmCallback(private val activity: GoogleDriverActivity, private val record: Record) :
    ActionCallback {
    /**
     * Deleting is delegated to the view model's pending action, which is bound to the activity
     * rather than to this record.
     */
    override fun onAction() {
        activity.apply {
            googleDriveViewmodel.runPending(PendingAction(activity = this))
        }


    }
}
