/*
 * Routes a list item click to its handler: caseId 0 passes a FileInfo and the holder's current
 * position to the file manager adapter's listener, and any other caseId hands an ImageModel to the
 * PhotoAdapter's itemClickListener.
 */
package app.clicklisteners

import android.view.View
import com.cloud.filecloudmanager.activity.fileManager.FileManagerAdapter
import com.dalvato.castto.tv.model.ImageModel
import app.adapter.PhotoAdapter
import com.cloud.filecloudmanager.activity.fileManager.FileInfo

class FileItemClickListener(
     val target: Any,
     val data: java.io.Serializable,
     val caseId: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (caseId) {
            0 -> {
                val holder = target as FileManagerAdapter.FileViewHolder
                val fileItem = data as FileInfo

                val clickListener = holder.adapter.listener ?: return

                // Read at click time so it reflects moves since binding; it may be NO_POSITION
                // (-1) while the holder is being removed.
                val position = holder.adapterPosition

                clickListener.onItemClick(position, fileItem)

            }
            else -> {
                val userData = target as PhotoAdapter
                val imageUserData = data as ImageModel
                userData.itemClickListener(imageUserData)
            }
        }
    }
}
