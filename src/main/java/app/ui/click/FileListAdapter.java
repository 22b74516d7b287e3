/*
 * Binds Record entries to file rows in a RecyclerView. For each row it sets the name from the
 * summary, picks an icon by file type or by image, video and icon checks on the summary, and fills
 * the size and date line. It also toggles the divider, installs both click handlers and dims the
 * selected row. PrefsUtil booleans are read on every bind, so a changed pref shows up once rows
 * are rebound. selectedItem is set from outside.
 */
package app.ui.click;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.internal.b_2;
import com.dalvato.castto.tv.R;

import base.BaseListAdapter;
import app.records.Record;
import app.binding.ItemFileBinding;
import listeners.ItemActionListener;
import listeners.ItemClickListener;
import util.FileNameUtil;
import util.FileSizeUtil;
import utils.DateFormatUtil;
import app.utils.PrefsUtil;

import java.util.ArrayList;

public final class FileListAdapter extends BaseListAdapter<Record, RecyclerView.ViewHolder> {

    public ItemClickListener<Record>  clickListener;
    public ItemActionListener<Record> longClickListener;
    /**
     * Compared by id in onBindViewHolder; a change shows only on rows that are bound again.
     */
    public Record                     selectedItem;

    public final class FileViewHolder extends RecyclerView.ViewHolder {

        // Owning adapter, read by the row's click listeners
        public final FileListAdapter owner = FileListAdapter.this;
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
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = layoutInflater.inflate(R.layout.item_file_vertical, viewGroup, false);
        return new FileViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates FileViewHolder.
        FileViewHolder viewHolder = (FileViewHolder) holder;
        Record         item       = items.get(position);

        // A null entry is skipped, so nothing on the row is reset or bound.
        if (item != null) {
            if (!TextUtils.isEmpty(item.summary)) {
                // Defaults to the full name when the pref is unset; with an empty summary the name
                // text is left as it was.
                if (PrefsUtil.getBoolean("show full name", true)) {
                    viewHolder.binding.textName.setText(FileNameUtil.fullName(item.summary));
                } else {
                    viewHolder.binding.textName.setText(FileNameUtil.shortName(item.summary));
                }
            }
            // Cleared first because rows are recycled, and some branches below set no icon.
            viewHolder.binding.imageIcon.setImageResource(0);
            // Made visible again in case this row last showed a folder, which hides it.
            viewHolder.binding.textInfo.setVisibility(View.VISIBLE);
            if (!"".equals(DateFormatUtil.getFileType(item.title))) {
                int iconRes = 0;
                if (!TextUtils.isEmpty(item.title)) {
                    String fileType = DateFormatUtil.getFileType(item.title);
                    // For example, type "excel" gives ic_xls. Any type not in the chain, or an
                    // empty title, gives 0, which leaves the icon blank.
                    iconRes = fileType.equals("pdf") ? R.drawable.ic_pdf : fileType.equals("text") ? R.drawable.ic_txt : fileType.equals("excel") ? R.drawable.ic_xls : fileType.equals("word") ? R.drawable.ic_docx : fileType.equals("powerpoint") ? R.drawable.ic_ppt : fileType.equals("html") ? R.drawable.ic_html2 : fileType.equals("folder") ? R.drawable.ic_folder_default : 0;
                }
                viewHolder.binding.imageIcon.setImageResource(iconRes);
                // Folders hide the info line set visible above.
                if (DateFormatUtil.getFileType(item.title).equals("folder")) {
                    viewHolder.binding.textInfo.setVisibility(View.GONE);
                }
            } else if (b_2.isImageFile(item.summary) || b_2.isVideoFile(item.summary)) {
                // The load source is null, so Glide shows the picture placeholder rather than a
                // thumbnail.
                Glide.with(viewHolder.itemView.getContext()).load((String) null).centerCrop()
                        .placeholder(R.drawable.ic_picture_default).into(viewHolder.binding.imageIcon);
            } else {
                // Any remaining file gets its icon from b_2.setFileIcon, based on the summary.
                b_2.setFileIcon(item.summary, viewHolder.binding.imageIcon);
            }
            // The size, and with the "show file size" pref also the modified date, as in the
            // explorer's FileAdapter; folders have no size and show nothing here.
            if (item.size != null) {
                AppCompatTextView infoView = viewHolder.binding.textInfo;
                if (PrefsUtil.getBoolean("show file size", true)) {
                    infoView.setText(FileSizeUtil.format(item.size) + "\t\t\t" + DateFormatUtil.format(item.modifiedTime));
                } else {
                    infoView.setText(FileSizeUtil.format(item.size));
                }
            } else {
                viewHolder.binding.textInfo.setText("");
            }
            // Defaults to showing dividers.
            if (PrefsUtil.getBoolean("show dividers in explorer", true)) {
                viewHolder.binding.divider.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.divider.setVisibility(View.GONE);
            }
            // Both listeners are replaced on every bind, so a recycled row reports its current
            // item, not the one it showed before.
            viewHolder.itemView.setOnClickListener(new DispatchingClickListener(0, viewHolder, item));
            viewHolder.binding.buttonMore.setOnClickListener(new ModelClickListener(0, viewHolder, item));
            // The selected row (matched by id, so a reloaded equal item counts) is dimmed; every
            // other row gets full opacity back.
            if (selectedItem != null && selectedItem.id != null && selectedItem.id.equals(item.id)) {
                viewHolder.itemView.setAlpha(0.3f);
            } else {
                viewHolder.itemView.setAlpha(1.0f);
            }
        }
    }
}
