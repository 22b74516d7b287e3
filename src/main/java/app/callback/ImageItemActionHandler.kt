/*
 * Maps the FileAction chosen for one image row to the matching ImagesActivity call. The cast, open
 * and favorite calls all pass duration 0 and type "image". Every branch that uses the path
 * force-unwraps model.path, so the path must be non-null for those actions. Actions not listed
 * fall to the empty else and do nothing.
 */
package app.callback

import app.media.picker.FileAction
import com.dalvato.castto.tv.model.ImageModel
import com.dalvato.castto.tv.screen.ImagesActivity
import listener.ActionListener

class ImageItemActionHandler(
    private val activity: ImagesActivity,
    private val model: ImageModel,
    private val position: Int
) : ActionListener {
    override fun onAction(action: FileAction) {
        when (action) {
            FileAction.PLAY -> activity.onItemClickListener(model)
            FileAction.CAST -> activity.castMedia(
                model.path!!, 0, "image"
            )

            FileAction.OPEN -> activity.openFile(
                model.path!!,
                "image",
                0,
                IgnoreBooleanCallbackB
            )

            FileAction.ADD_FAVORITE -> activity.addToFavorite(model.path!!, 0, "image")

            // The trailing empty lambda means nothing runs after the favorite removal finishes
            // here.
            FileAction.REMOVE_FAVORITE -> activity.confirmRemoveFavorite(model.path!!, "image", 0) {}

            FileAction.SHOW_INFO -> activity.showDetailsDialog(model)

            // Deletion asks first; ImageDeleteCallback then updates the list.
            FileAction.DELETE -> activity.confirmDeleteFile(
                model.path!!,
                ImageDeleteCallback(
                    activity, model, position
                )
            )

            else -> {}
        }
    }
}
