/*
 * Carries out the action picked from a video's menu on the videos screen, for the one video and
 * list position given at construction. Each action hands off to a method of the screen. Playing on
 * the phone first publishes the video on the view model and then starts the player screen.
 */
package app.callback

import android.content.Intent
import app.media.picker.FileAction
import com.dalvato.castto.tv.model.ItemPlayListModel
import com.dalvato.castto.tv.model.VideoModel
import com.dalvato.castto.tv.screen.PlayVideoOnPhoneActivity
import com.dalvato.castto.tv.screen.VideosActivity
import listener.ActionListener

class VideoMenuListener(
    private val videosActivity: VideosActivity,
    private val videoModel: VideoModel,
    private val position: Int
) : ActionListener {
    /**
     * Actions without a branch here are ignored.
     */
    override fun onAction(action: FileAction) {
        when (action) {
            FileAction.CAST -> {
                // Casting goes through the screen's item-click handler with this video.
                videosActivity.onItemClickListener(videoModel)
            }

            FileAction.PLAY_ON_PHONE -> {
                // The chosen video is stored on the shared view model before the screen starts.
                videosActivity.viewModel.currentVideo.value = videoModel
                val intent = Intent(
                    videosActivity, PlayVideoOnPhoneActivity::class.java
                )
                // The configurer leaves the intent unchanged.
                DefaultIntentConfigurer.invoke(intent)
                // A negative request code means no result is delivered, so this acts like a plain
                // start.
                videosActivity.startActivityForResult(intent, -1, null)
            }

            FileAction.ADD_FAVORITE -> {
                // Favorite, unfavorite and delete throw if the video has no path.
                videosActivity.addToFavorite(videoModel.path!!, videoModel.duration, "video")
            }

            FileAction.REMOVE_FAVORITE -> {
                // The confirmation result is discarded.
                videosActivity.confirmRemoveFavorite(
                    videoModel.path!!,
                    "video",
                    videoModel.duration,
                    BooleanIgnoreLambda
                )
            }

            // The playlist entry is built from path, duration and the "video" kind; path!! also
            // throws here when the path is null.
            FileAction.ADD_PLAYLIST -> videosActivity.showAddToPlaylistDialog(ItemPlayListModel(videoModel.path!!, videoModel.duration, "video"))

            FileAction.SHOW_INFO -> {
                videosActivity.showDetailsDialog(videoModel)
            }

            FileAction.DELETE -> {
                // The screen, the video and its list position are handed to VideoRemoveLambda, the
                // callback the delete confirmation is given.
                videosActivity.confirmDeleteFile(videoModel.path!!, VideoRemoveLambda(
                    videosActivity, videoModel, position
                ))
            }

            else -> {

            }
        }
    }

}
