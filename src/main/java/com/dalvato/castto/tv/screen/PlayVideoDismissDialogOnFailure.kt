/*
 * Failure callback for PlayVideoActivity playback that only dismisses its downloading dialog.
 */
package com.dalvato.castto.tv.screen

class PlayVideoDismissDialogOnFailure(private val activity: PlayVideoActivity) : () -> Unit {
    override fun invoke() {
        activity.dialogDownloading.dismiss()
    }
}
