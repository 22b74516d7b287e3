/*
 * Binds Dropbox metadata entries to list rows. Files show size and modified-date text plus either
 * a Picasso thumbnail or a name-based icon, while folders show a folder icon and hide the info
 * line. Display options are PrefsUtil booleans read again on every bind, so a changed setting
 * shows once rows rebind. Row clicks, long clicks and the more button pass the bound item to the
 * adapter's public callbacks, which each view holder reaches through its adapter reference.
 * Setting selectedItem dims the row whose path matches it once that row is rebound.
 */
package app.explorer;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.FolderMetadata;
import com.dropbox.core.v2.files.Metadata;

import com.dalvato.castto.tv.R;

import java.util.ArrayList;

import app.binding.ItemFileBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import listeners.ItemActionListener;

import util.FileNameUtil;

import utils.DateFormatUtil;
import app.utils.PrefsUtil;

import util.FileSizeUtil;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import androidx.activity.DropboxClientFactory;

import base.BaseListAdapter;

public final class FileAdapter extends BaseListAdapter<Metadata, RecyclerView.ViewHolder> {
    /**
     * Called with the row's item on a long press, and the press is always reported as handled.
     */
    public Function1<? super Metadata, Unit> longClickListener;
    public Function1<? super Metadata, Unit> clickListener;
    // Hears a row's more button, with the button to anchor the row's menu to
    public ItemActionListener<? super Metadata> actionListener;
    /**
     * A row whose lower-cased path equals this item's is drawn at 0.3 alpha, and null leaves every
     * row opaque.
     */
    public Metadata selectedItem;

    public FileAdapter(Context context, java.util.List<Metadata> list) {
        super(context, list);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FileViewHolder holder = (FileViewHolder) viewHolder;
        Metadata item = items.get(position);
        // A null entry binds nothing, so a recycled row keeps whatever it last showed.
        if (item != null) {
            // An empty or null name leaves the previous text in place.
            if (!TextUtils.isEmpty(item.getName())) {
                if (PrefsUtil.getBoolean("show full name", true)) {
                    holder.binding.textName.setText(FileNameUtil.fullName(item.getName()));
                } else {
                    holder.binding.textName.setText(FileNameUtil.shortName(item.getName()));
                }
            }
            // Clears the image a recycled holder may still carry before this item's icon or
            // thumbnail is chosen.
            holder.binding.imageIcon.setImageResource(0);
            if ((item instanceof FileMetadata)) {
                holder.binding.textInfo.setVisibility(View.VISIBLE);
                TextView sizeView = holder.binding.textInfo;
                FileMetadata fileItem = (FileMetadata) item;
                sizeView.setText(DateFormatUtil.format(fileItem.getServerModified()));
                if (PrefsUtil.getBoolean("show file size", true)) {
                    holder.binding.textInfo.setText(FileSizeUtil.format(fileItem.getSize()) + "\t\t\t" + DateFormatUtil.format(fileItem.getServerModified()));
                } else {
                    holder.binding.textInfo.setText(FileSizeUtil.format(fileItem.getSize()));
                }

                // Image and video names (b_2.isImageFile, isVideoFile) load a thumbnail from a dropbox-scheme URI built
                // from the file path. Any other file gets its icon from b_2.setFileIcon by name instead.
                if (com.google.gson.internal.b_2.isImageFile(item.getName()) || com.google.gson.internal.b_2.isVideoFile(item.getName())) {
                    Picasso imageLoader = DropboxClientFactory.picasso;
                    Uri uri = new Uri.Builder().scheme("dropbox").authority("dropbox").path(fileItem.getPathLower()).build();
                    RequestCreator request = imageLoader.load(uri);
                    // Placeholder and error share one drawable, so the row shows the default
                    // picture both while loading and when the load fails.
                    request.placeholder(R.drawable.ic_picture_default);
                    request.error(R.drawable.ic_picture_default);
                    request.into(holder.binding.imageIcon, null);
                } else {
                    AppCompatImageView imageView = holder.binding.imageIcon;
                    com.google.gson.internal.b_2.setFileIcon(item.getName(), imageView);
                }

            } else if (((item instanceof FolderMetadata))){
                holder.binding.imageIcon.setImageResource(R.drawable.ic_folder_default);
                holder.binding.textInfo.setVisibility(View.GONE);
            }
            // Both branches set visibility because holders are reused and would otherwise keep the
            // last row's divider state.
            if (PrefsUtil.getBoolean("show dividers in explorer", true)) {
                holder.binding.divider.setVisibility(View.VISIBLE);
            }else holder.binding.divider.setVisibility(View.GONE);
            // Listeners are replaced on every bind so a reused holder reports its current item,
            // not the one bound earlier.
            holder.itemView.setOnClickListener(new ItemClickAction(0,holder,item));
            holder.binding.buttonMore.setOnClickListener(new MoreClickListener(holder, item, position));
            holder.itemView.setOnLongClickListener(v -> { longClickListener.invoke(item); return true; });
            Metadata selected = holder.adapter.selectedItem;
            // Rows are matched to the selection by path, not by reference, so an equal item from a
            // reloaded list still dims to 0.3.
            if (selected != null && selected.getPathLower().equals(item.getPathLower())) {
                holder.itemView.setAlpha(0.3f);
            }else holder.itemView.setAlpha(1f);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = layoutInflater.inflate(R.layout.item_file_vertical, parent, false);
        return new FileViewHolder(view);
    }

    public final class FileViewHolder extends RecyclerView.ViewHolder {
        // Owning adapter, read by the item click listeners
        public final FileAdapter adapter = FileAdapter.this;
        /**
         * Bound once per holder, so rebinding reuses the looked-up views instead of searching the
         * hierarchy again.
         */
        public ItemFileBinding binding;

        public FileViewHolder(@NonNull View view) {
            super(view);
            binding = ItemFileBinding.bind(view);
        }
    }
}
