/*
 * Shows photos as square grid cells. The constructor divides the screen width by itemSize to get a
 * cell edge. onCreateViewHolder applies that edge to each image view. onBindViewHolder loads the
 * photo's path with Glide and sends taps to onItemSelected.
 */
package app.directory

import base.BaseListAdapter
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.binding.PickerItemImageBinding as ItemImageBinding

class ImageAdapter(
    var context: Context,
    list: ArrayList<Photo>,
    itemSize:Int,
    var showSelection: Boolean,
    var onItemSelected: ((Photo)->Unit)
) : BaseListAdapter<Photo, RecyclerView.ViewHolder>(context, list) {

    var itemWidth:Int = 0
    /**
     * Computed once, from the default display's width. For example, 1080 px and itemSize 3 give
     * 360 px cells; itemSize 0 throws ArithmeticException.
     */
    init {
        val wm =  context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = DisplayMetrics()
        wm.getDefaultDisplay().getMetrics(display)
        val screenWidth = display.widthPixels
        itemWidth = screenWidth/itemSize
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder always returns this adapter's ViewHolder.
        holder as ViewHolder
        val photo = items[position]

        var pathStr = photo.path
        // thumbnail(0.6f) also requests the same image at 60% size, which can appear before the
        // full load finishes.
        Glide.with(context).load(pathStr).thumbnail(0.6f).error(LogErrorFunction).into(holder.binding.imageView)
        if(showSelection) {
            holder.binding.ivSelected.visibility = View.VISIBLE
        }
        // The listener is set again on every bind, so a recycled holder reports the photo it
        // currently shows.
        holder.binding.root.setOnClickListener{
            onItemSelected.invoke(photo)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemImageBinding.inflate(layoutInflater, parent, false)
        binding.imageView.layoutParams.width = itemWidth
        binding.imageView.layoutParams.height = itemWidth
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemImageBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }
}
