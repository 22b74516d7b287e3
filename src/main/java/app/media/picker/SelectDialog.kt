/*
 * Lists the videos given to newInstance in a bottom sheet, with their count beside the title. A
 * row tap runs the callback set through setVideoSelectedCallback, then dismisses. If no callback
 * is set, a tap only closes the sheet.
 */
package app.media.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.WebMediaAdapter
import app.binding.DialogMediaPickerBinding
import com.dalvato.castto.tv.model.VideoModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Lists the videos found on a web page under a title; tapping one hands it to the callback and
 * closes the dialog.
 */
class SelectDialog : BottomSheetDialogFragment() {

    /**
     * Empty until newInstance fills it. A dialog made with the bare constructor shows no rows and
     * a count of 0.
     */
    private var videos: List<VideoModel> = emptyList()
    private var title = ""
    /**
     * Nullable, so a tap with no callback set skips the call instead of failing.
     */
    private var videoSelectedCallback: ((VideoModel) -> Unit)? = null
    lateinit var binding: DialogMediaPickerBinding

    fun setVideoSelectedCallback(callback: (VideoModel) -> Unit) {
        videoSelectedCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogMediaPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = title
        binding.countText.text = videos.size.toString()
        binding.recyclerView.adapter = WebMediaAdapter(requireContext(), videos) { video ->
            videoSelectedCallback?.invoke(video)
            // Called after the callback, so the callback runs while the fragment is still
            // attached.
            dismiss()
        }
        binding.closeButton.setOnClickListener { dismiss() }
    }

    companion object {
        // The list is copied, so later changes on the page do not reach an open dialog
        @JvmStatic
        fun newInstance(videos: List<VideoModel>, title: String): SelectDialog =
            SelectDialog().apply {
                this.videos = ArrayList(videos)
                this.title = title
            }
    }
}
