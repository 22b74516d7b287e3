/*
 * A dialog fragment that shows a file's details for any of the app's media models. The model is
 * matched by type to find its path, and a File is made from that path. The name, path, size and
 * modified time then fill the bound text views, and OK dismisses the dialog.
 */
package app.media.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.DialogMediaDetailsBinding
import app.mediafile.MediaFileItem
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.AudioModel
import com.dalvato.castto.tv.model.FavoriteModel
import com.dalvato.castto.tv.model.ImageModel
import com.dalvato.castto.tv.model.ItemPlayListModel
import com.dalvato.castto.tv.model.RecentModel
import com.dalvato.castto.tv.model.VideoModel
import util.FileNameUtil
import util.FileSizeUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Shows the name, path, size and date of the file behind a media model; the values are read from
 * the file when the dialog opens.
 */
class MediaDetailsDialog(private val model: Any) : DialogFragment() {

    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: DialogMediaDetailsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogMediaDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unknown model types and null paths fall back to an empty string, so the code below never
        // sees null.
        val path = when (model) {
            is VideoModel -> model.path
            is AudioModel -> model.path
            is ImageModel -> model.path
            is ItemPlayListModel -> model.path
            is RecentModel -> model.path
            is FavoriteModel -> model.path
            is MediaFileItem -> model.path
            else -> null
        } ?: ""
        // File only wraps the path, so a missing file is not an error here; lastModified then
        // returns 0 and the date shows the epoch's start.
        val file = File(path)
        binding.nameText.text = getString(R.string.detail_name, FileNameUtil.getFileName(path))
        binding.pathText.text = getString(R.string.detail_path, path)
        binding.sizeText.text = getString(R.string.detail_size, FileSizeUtil.getFileSize(file))
        binding.dateText.text = getString(
            R.string.detail_date, SimpleDateFormat("dd/MM/yyyy HH:mm").format(Date(file.lastModified()))
        )
        binding.okButton.setOnClickListener { dismiss() }
    }
}
