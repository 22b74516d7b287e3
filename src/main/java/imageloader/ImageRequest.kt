package imageloader

import android.net.Uri
import android.widget.ImageView

/**
 * One image for one view: the placeholder shows while it loads, the error image if it fails.
 * A recycled row's view takes only the image of the URI it asked for last.
 */
class ImageRequest(private val loader: ImageLoader, private val uri: Uri) {
    @JvmField
    var placeholderResId = 0

    @JvmField
    var errorResId = 0

    fun into(view: ImageView, onLoaded: Runnable?) {
        view.setImageResource(placeholderResId)
        view.tag = uri
        loader.load(uri) { bitmap ->
            if (view.tag == uri) {
                if (bitmap != null) {
                    view.setImageBitmap(bitmap)
                    onLoaded?.run()
                } else {
                    view.setImageResource(errorResId)
                }
            }
        }
    }
}
