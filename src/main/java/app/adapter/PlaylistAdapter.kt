/*
 * Shows playlists in one of two row styles, chosen by layoutType, with a view holder that only
 * wraps the inflated view. onBindViewHolder fills the title and item count from the model's name
 * and listFile size. Every row, including the create entry, gets a PlayListClickListener. In the
 * card style, real playlists also get a PlayListMoreClickListener on their more button.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.BaseListAdapter
import app.binding.ItemCardBinding
import app.binding.ItemEmptyBinding
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.PlayListModel
import java.util.ArrayList

// A null entry in the list stands for the "create playlist" item.
class PlaylistAdapter(context: Context, list: ArrayList<PlayListModel?>) :
    BaseListAdapter<PlayListModel?, RecyclerView.ViewHolder>(context, list) {
    private val context: Context
    /**
     * Both lateinit callbacks must be set before the first tap, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemClickListener: (PlayListModel?) -> Unit
    lateinit var itemMoreClickListener: (PlayListModel, Int, View) -> Unit
    /**
     * 1 selects item_playlist_1 with ItemEmptyBinding. Any other value selects item_playlist_2
     * with ItemCardBinding. Binding picks its class from the current value, so set this before
     * rows are created.
     */
    var layoutType = 1

    init {
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        view = layoutInflater.inflate(
            if (layoutType == 1) R.layout.item_playlist_1 else R.layout.item_playlist_2,
            parent,
            false
        )
        return PlaylistViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val videoHolder = holder as PlaylistViewHolder
        val model = items.get(position)
        if (layoutType == 1) {
            val binding = ItemEmptyBinding.bind(videoHolder.itemView)
            // For a playlist holding 3 files the description reads item_count formatted with 3. It
            // is made visible again because a recycled create row hid it.
            if (model != null) {
                binding.tvDescription.visibility = View.VISIBLE
                binding.tvTitle.text = model.name
                binding.tvDescription.text =
                    context.getString(R.string.item_count, model.listFile.size)
                binding.iconLeft.setImageResource(R.drawable.ic_playlist_2)
            } else {
                binding.tvTitle.text = context.getString(R.string.create_playlist)
                binding.tvDescription.visibility = View.GONE
                binding.iconLeft.setImageResource(R.drawable.ic_add)
            }
        } else {
            val binding = ItemCardBinding.bind(videoHolder.itemView)
            // A null model in card style sets no text and no more-button listener.
            if (model != null) {
                binding.tvTitle.text = model.name
                binding.tvDescription.text =
                    context.getString(R.string.item_count, model.listFile.size)
                binding.ivMore.setOnClickListener(
                    PlayListMoreClickListener(
                        this,
                        model,
                        videoHolder
                    )
                )
            }
        }
        // The model is passed even when null, so a tap on the create entry carries null.
        videoHolder.itemView.setOnClickListener(
            PlayListClickListener(
                this,
                model
            )
        )
    }

    inner class PlaylistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

}
