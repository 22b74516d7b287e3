/*
 * Passes a tap on a web media row to the adapter's itemClickListener, with the model bound to that
 * row.
 */
package app.adapter

import android.view.View
import com.dalvato.castto.tv.model.VideoModel

class WebMediaClickListener(
    adapter: WebMediaAdapter,
    model: VideoModel
) : View.OnClickListener {

    val adapter: WebMediaAdapter
    val model: VideoModel

    init {
        this.adapter = adapter
        this.model = model
    }

    override fun onClick(v: View) {
        adapter.itemClickListener.invoke(model)
    }
}
