/*
 * A no-argument function object, so it can be passed where a () -> Unit callback is expected;
 * invoking it opens the stored photo.
 */
package callbacks

import com.dalvato.castto.tv.screen.PhotoOnlineActivity
import com.dalvato.castto.tv.screen.PhotoOnlineActivity.Companion.openPhoto
import images.ImageItem

/** Once the device dialog has connected a TV, opens the photo that was tapped. */
class PhotoDialogCallback(private val activity: PhotoOnlineActivity, private val item: ImageItem) : () -> Unit {
    override fun invoke() {
        activity.openPhoto(item)
    }
}
