package app.ui.click;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.internal.b_2;
import com.dalvato.castto.tv.R;

import adapters.BaseRecyclerAdapter;
import app.records.Record;
import app.binding.ItemFileBinding;
import listeners.ItemActionListener;
import listeners.ItemClickListener;
import naming.FileNameUtil;
import utils.DateFormatUtil;
import utils.PrefsUtil;

import java.util.ArrayList;

/**
 * Binds Record rows for the file list. Holders are reused across positions, so each bind resets
 * every view it touches.
 */
public final class FileListAdapter extends BaseRecyclerAdapter<Record, RecyclerView.ViewHolder> {

    public ItemClickListener<Record>  clickListener;
    public ItemActionListener<Record> longClickListener;
    public Record                     selectedItem;

    public final class FileViewHolder extends RecyclerView.ViewHolder {

        public ItemFileBinding binding;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemFileBinding.bind(itemView);
        }
    }

    public FileListAdapter(Context context, ArrayList list) {
        super(context, list);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = inflater.inflate(R.layout.item_file_vertical, viewGroup, false);
        return new FileViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileViewHolder viewHolder = (FileViewHolder) holder;
        Record         item       = items.get(position);

        // A null item leaves the holder exactly as its previous bind left it.
        if (item != null) {
            // An empty summary leaves the name text as the previous bind set it.
            if (!TextUtils.isEmpty(item.summary)) {
                // An unset preference means the full name is shown.
                if (PrefsUtil.getBoolean("show full name", true)) {
                    viewHolder.binding.nameText.setText(FileNameUtil.fullName(item.summary));
                } else {
                    viewHolder.binding.nameText.setText(FileNameUtil.shortName(item.summary));
                }
            }
            // Clear the reused icon first, because unknown file types map to 0 below and would
            // otherwise keep the previous row's image.
            viewHolder.binding.icon.setImageResource(0);
            // Shown again on every bind, because folder rows hide it and the holder may be reused
            // for a file.
            viewHolder.binding.sizeText.setVisibility(View.VISIBLE);
            // A non-empty type picks a drawable icon. Otherwise the icon is set from the summary.
            if (!"".equals(DateFormatUtil.getFileType(item.title))) {
                int iconRes = 0;
                if (!TextUtils.isEmpty(item.title)) {
                    String fileType = DateFormatUtil.getFileType(item.title);
                    iconRes = fileType.equals("pdf") ? R.drawable.ic_pdf : fileType.equals("text") ? R.drawable.ic_txt : fileType.equals("excel") ? R.drawable.ic_xls : fileType.equals("word") ? R.drawable.ic_docx : fileType.equals("powerpoint") ? R.drawable.ic_ppt : fileType.equals("html") ? R.drawable.ic_html2 : fileType.equals("folder") ? R.drawable.ic_folder_default : 0;
                }
                viewHolder.binding.icon.setImageResource(iconRes);
                if (DateFormatUtil.getFileType(item.title).equals("folder")) {
                    viewHolder.binding.sizeText.setVisibility(View.GONE);
                }
            } else if (b_2.m(item.summary) || b_2.n(item.summary)) {
                ((RequestBuilder) ((RequestBuilder) Glide.e(viewHolder.itemView.getContext()).l(null).k())
                        .f(R.drawable.ic_picture_default)).B(viewHolder.binding.icon);
            } else {
                b_2.k(item.summary, viewHolder.binding.icon);
            }
            try {
                // The size line always fails with a NullPointerException, which is swallowed below
                if (PrefsUtil.getBoolean("show file size", true)) {
                    AppCompatTextView appCompatTextView  = viewHolder.binding.sizeText;
                    throw null;
                } else {
                    AppCompatTextView appCompatTextView2 = viewHolder.binding.sizeText;
                    throw null;
                }
            } catch (Exception ignored) {
                // Ignored
            }
            // Set in both branches so a reused holder never keeps the other state.
            if (PrefsUtil.getBoolean("show dividers in explorer", true)) {
                viewHolder.binding.divider.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.divider.setVisibility(View.GONE);
            }
            // Listeners are replaced on every bind so clicks report this row's item, not the one
            // first bound to the holder.
            viewHolder.itemView.setOnClickListener(new DispatchingClickListener(0, viewHolder, item));
            viewHolder.binding.menuButton.setOnClickListener(new ModelClickListener(0, viewHolder, item));
            if (selectedItem != null) {
                throw null;
            }
            // Restore full opacity for reused holders.
            viewHolder.itemView.setAlpha(1.0f);
        }
    }
}
