package app.directory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.m_2;
import com.dalvato.castto.tv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Item ids are the directory hash codes, so two entries with equal ids may collide.
 */
public final class DirectoryAdapter extends BaseAdapter {

    public List<Directory> items;

    public m_2 requestManager;

    public DirectoryAdapter(m_2 requestManager, ArrayList<Directory> data) {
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
        return items.get(position).hashCode();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View root;
        ViewHolder holder;

        if (convertView == null) {
            // Inflated with attachToRoot false so the list itself attaches the row.
            root = LayoutInflater.from(parent.getContext()).inflate(R.layout.picker_item_directory, parent,
                    false);
            holder = new ViewHolder(root);
            root.setTag(holder);
        } else {
            root = convertView;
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
            o6.g_2 options = new o6.g_2();
            options = options.n(j6.i_2.b, true);
            options = options.e();
            options.i(400, 400);
            // Defaults are replaced under the manager's lock on every bind, so each row load uses
            // the same 400 by 400 options.
            m_2 requestManager = DirectoryAdapter.this.requestManager;
            // Apply a locked, auto-cloning copy of the options as the manager's defaults
            synchronized (requestManager) {
                o6.g_2 defaultOptions = options.clone();
                // A locked copy that is not marked auto-clone cannot be locked again; this mirrors
                // the check in the options class.
                if (defaultOptions.v && !defaultOptions.x) {
                    throw new IllegalStateException("You cannot auto lock an already locked options object, try clone() first");
                }
                defaultOptions.x = true;
                defaultOptions.v = true;
                requestManager.l = defaultOptions;
            }
            requestManager.l(directory.path)
                    .G(0.1f)
                    .B(cover);

            nameView.setText(directory.name);
            // Prefixing the empty string makes the count a String, so setText does not treat the
            // int as a resource id.
            countView.setText("" + directory.images.size());
        }
    }
}
