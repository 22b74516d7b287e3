/*
 * Backs a list widget with one row per media bucket, showing a cover image and the title with its
 * item count. getView reuses convertView and keeps a DirectoryViewHolder in the view's tag, so the
 * findViewById lookups run once per inflated row. When mediaType is exactly "audio", the cover
 * comes from the embedded picture in the bucket's path. For any other value, the path itself is
 * handed to Glide.
 */
package app.adapter

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.Bucket

class DirectoryAdapter(var buckets: MutableList<Bucket>, var mediaType: String) :
    BaseAdapter() {
    inner class DirectoryViewHolder(view: View) {
        var cover: ImageView
        var title: TextView

        init {
            cover = view.findViewById(R.id.iv_dir_cover)
            title = view.findViewById(R.id.tv_dir_name)
        }
    }

    override fun getCount(): Int {
        return buckets.size
    }

    override fun getItem(position: Int): Any {
        return buckets[position]
    }

    override fun getItemId(position: Int): Long {
        // The ID comes from the bucket's hashCode rather than from its position.
        return buckets[position].hashCode().toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val vh: DirectoryViewHolder
        if (view == null) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.picker_item_directory_2, parent, false)
            vh = DirectoryViewHolder(view)
            view.tag = vh
        } else {

            vh = view.tag as DirectoryViewHolder
        }
        val bucket = buckets[position]
        if (mediaType=="audio"){
            val requestManager = Glide.with(vh.cover.context)
            val path = bucket.path
            val context = vh.cover.context
            // The retriever is released in finally whether or not reading succeeded, and errors
            // from release are ignored.
            val retriever = MediaMetadataRetriever()
            var artwork: ByteArray? = null
            try {
                retriever.setDataSource(context, Uri.parse(path))
                artwork = retriever.embeddedPicture
            } catch (e: Exception) {
                // An unreadable file is shown without artwork
            } finally {
                try {
                    retriever.release()
                } catch (e: Exception) {
                }
            }
            // If no picture was found or reading failed, artwork stays null and Glide receives
            // that null.
            requestManager.load(artwork).thumbnail(0.1f).into(vh.cover)
        }else{
            Glide.with(vh.cover.context).load(bucket.path).thumbnail(0.1f).into(vh.cover)
        }

        // For example, a bucket titled "Music" with count 12 shows "Music (12)".
        vh.title.text = "${bucket.title} (${bucket.count})"
        return view!!
    }
}
