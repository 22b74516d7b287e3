/*
 * Forwards a tap on a photo row's icon, with the holder's current position, to
 * PhotoAdapter.itemMoreClickListener.
 */
package app.adapter

import android.view.View
import com.dalvato.castto.tv.model.ImageModel

class ImageClickListener(
    val adapter: PhotoAdapter,
    val model: ImageModel,
    val holder: PhotoAdapter.PhotoViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.itemMoreClickListener.invoke(model, holder.adapterPosition)
    }
}
