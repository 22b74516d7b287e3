/*
 * Shows a copy of the given list as a bottom sheet, marking the entry at selectedPath, and hands
 * row taps and close-icon taps to two handlers built around this dialog. onViewCreated builds the
 * adapter from items and selectedPath, so both must be set before the view is created. The view
 * model comes from Koin's global container the first time it is read.
 */
package app.media.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.MediaAdapter
import app.binding.DialogMediaPickerBinding
import app.viewmodel2.CastViewModel
import com.dalvato.castto.tv.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.core.context.GlobalContext

/**
 * The playing queue of a player screen: every item with the one at selectedPath highlighted.
 * Tapping an item makes it the view model's current one (MediaPickHandler); its close icon takes
 * it out of the queue (MediaRemoveHandler).
 */
class MediaPickerDialog<T : Any>(list: List<T>, var selectedPath: String) : BottomSheetDialogFragment() {

    /**
     * A copy of the constructor's list, so later changes to the caller's list do not reach the
     * dialog. The adapter gets a second copy of it.
     */
    val items: MutableList<T> = ArrayList(list)
    /**
     * Koin's GlobalContext.get() throws if Koin has not been started, so the first read needs a
     * started container.
     */
    val viewModel: CastViewModel by lazy { GlobalContext.get().get<CastViewModel>() }
    lateinit var binding: DialogMediaPickerBinding
    private lateinit var mediaAdapter: MediaAdapter<T>

    /**
     * Throws UninitializedPropertyAccessException when called before onViewCreated has run.
     */
    fun adapter(): MediaAdapter<T> = mediaAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogMediaPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = getString(R.string.play_queue)
        binding.countText.text = items.size.toString()
        // The handlers take a MediaPickerDialog<Any>. The cast does no check at run time because
        // generic types are erased.
        @Suppress("UNCHECKED_CAST")
        val dialog = this as MediaPickerDialog<Any>
        mediaAdapter = MediaAdapter(requireActivity(), ArrayList(items))
        mediaAdapter.currentPath = selectedPath
        mediaAdapter.onItemClickListener = MediaPickHandler(dialog)
        mediaAdapter.onItemMoreClickListener = MediaRemoveHandler(dialog)
        binding.recyclerView.adapter = mediaAdapter
        binding.closeButton.setOnClickListener { dismiss() }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
