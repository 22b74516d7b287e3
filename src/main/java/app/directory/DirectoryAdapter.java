/*
 * Backs a list view of Directory entries, with one row per folder showing a cover image, the name
 * and the image count. getView reuses recycled rows through a ViewHolder kept in the view tag.
 * Each bind loads the cover through the shared Glide RequestManager as a small centre-cropped,
 * non-animated thumbnail.
 */
package app.directory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dalvato.castto.tv.R;

import java.util.ArrayList;
import java.util.List;

public final class DirectoryAdapter extends BaseAdapter {

    /**
     * Shares the list the caller passed in; getCount, getItem and getView read it on every call.
     */
    public List<Directory> items;

    public RequestManager requestManager;

    public DirectoryAdapter(RequestManager requestManager, ArrayList<Directory> data) {
        this.items = data;
        this.requestManager = requestManager;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The row id comes from Directory.hashCode, so rows with the same bucketId and name share
        // an id.
        return items.get(position).hashCode();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View root;
        ViewHolder holder;

        // A null convertView means there is no row to recycle. A new one is inflated with
        // attachToRoot false, since the list view attaches it itself, and the holder is stored in
        // the tag so later reuse skips the findViewById lookups.
        if (convertView == null) {
            root = LayoutInflater.from(parent.getContext()).inflate(R.layout.picker_item_directory, parent,
                    false);
            holder = new ViewHolder(root);
            root.setTag(holder);
        } else {
            root = convertView;
            // The tag was set when this row was first inflated, so it holds that row's ViewHolder.
            holder = (ViewHolder) root.getTag();
        }

        Directory directory = items.get(position);
        holder.bindData(directory);

        return root;
    }

    public final class ViewHolder {

        public ImageView cover;

        public TextView nameView;
        public TextView countView;

        public ViewHolder(View root) {
            cover = root.findViewById(R.id.iv_dir_cover);
            nameView = root.findViewById(R.id.tv_dir_name);
            countView = root.findViewById(R.id.tv_dir_count);
        }

        public void bindData(Directory directory) {
            RequestOptions options = new RequestOptions();
            // GIF covers show as a still frame, and centreCrop plus the 400 by 400 override bound
            // the decoded size.
            options = options.set(GifOptions.DISABLE_ANIMATION, true);
            options = options.centerCrop();
            options = options.override(400, 400);
            // Defaults are replaced on every bind, so each row load uses the same 400 by 400
            // options; the manager keeps a locked, auto-cloning copy of them.
            RequestManager requestManager = DirectoryAdapter.this.requestManager;
            requestManager.setDefaultRequestOptions(options);
            requestManager.load(directory.path)
                    .thumbnail(0.1f)
                    .into(cover);

            nameView.setText(directory.name);
            // Concatenating with an empty string turns the count into text; setText with a bare
            // int would be read as a resource id.
            countView.setText("" + directory.images.size());
        }
    }
}
