/*
 * Builds MediaFileItems from the view model's video, audio or image list for the requested type
 * and shows their titles in a multiple-choice list whose positions match files one to one. The
 * cast button collects the ticked positions in list order; casting puts that queue and its first
 * item in the view model, then opens PlayMediaActivity and closes.
 */
package com.dalvato.castto.tv.screen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.mediafile.MediaFileItem
import app.viewmodel2.CastViewModel
import com.dalvato.castto.tv.R
import dalvino.ScanDevicesDialog
import org.koin.android.ext.android.inject
import java.io.File

/**
 * Lists the files of one kind the calling screen shows ("image", "video" or "audio"), lets the
 * user tick several, and casts the ticked ones as a queue, in list order. With no TV connected the
 * device dialog comes first.
 */
class SelectionActivity : AppCompatActivity() {
    private val viewModel: CastViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selection)
        // A missing extra, or any type other than "video" and "audio", lists the images, yet the
        // items keep the given type: "photo" gives TYPE_PHOTO.
        val type = intent.getStringExtra(EXTRA_TYPE) ?: "image"
        val files: List<MediaFileItem> = when (type) {
            "video" -> viewModel.videos.value.orEmpty().mapNotNull { it.path?.let { p -> item(p, it.duration, type) } }
            "audio" -> viewModel.audioList.value.orEmpty().mapNotNull { it.path?.let { p -> item(p, it.duration, type) } }
            else -> viewModel.imageList.value.orEmpty().mapNotNull { it.path?.let { p -> item(p, 0, type) } }
        }
        val list = findViewById<ListView>(R.id.list_files)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice, files.map { it.title })
        findViewById<Button>(R.id.btn_cast).setOnClickListener {
            val checked = list.checkedItemPositions
            // Position i of the list is files[i]; ticking 0 and 2 of three files queues files[0]
            // then files[2].
            val queue = files.filterIndexed { i, _ -> checked.get(i) }
            if (queue.isEmpty()) {
                Toast.makeText(this, R.string.select_at_least_one, Toast.LENGTH_SHORT).show()
            } else {
                cast(queue)
            }
        }
    }

    /**
     * The title is the file name, and "video" becomes the type TYPE_VIDEO.
     */
    private fun item(path: String, duration: Long, type: String) =
        MediaFileItem(path, File(path).name, duration, "TYPE_" + type.uppercase())

    /** The queue goes to the media player screen, which casts its first file and steps through it. */
    private fun cast(queue: List<MediaFileItem>) {
        if (viewModel.connectedDevice == null) {
            // Once a device connects, the dialog's onSuccess calls cast again with the same queue,
            // which then passes this check.
            ScanDevicesDialog(this).apply { onSuccess = { cast(queue) } }.show()
            return
        }
        viewModel.playlistItems.value = queue
        // queue[0] exists because the button only calls cast with a non-empty queue.
        viewModel.currentPlaylistItem.value = queue[0]
        startActivity(Intent(this, PlayMediaActivity::class.java))
        finish()
    }

    companion object {
        const val EXTRA_TYPE = "type"

        /** Opens the selection over activity's files of type; T is the kind of item listed. */
        @Suppress("UNUSED_PARAMETER")
        inline fun <reified T, reified A : Activity> startActivity(activity: A, type: String) {
            activity.startActivity(Intent(activity, SelectionActivity::class.java).putExtra(EXTRA_TYPE, type))
        }
    }
}
