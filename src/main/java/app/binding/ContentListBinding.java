package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a content list screen. Besides the root, contentLayout and listContainer are both
 * ConstraintLayouts, so swapping those two constructor arguments still compiles. dividerView is
 * typed only as View, so no particular widget class is required for it.
 */
public final class ContentListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout adsContainer;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView icon1;
    @NonNull
    public final AppCompatImageView icon2;
    @NonNull
    public final ConstraintLayout listContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView emptyText;

    public ContentListBinding(
            @NonNull ConstraintLayout root,
            @NonNull FrameLayout adsContainer,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageView icon1,
            @NonNull AppCompatImageView icon2,
            @NonNull ConstraintLayout listContainer,
            @NonNull RecyclerView recyclerView,
            @NonNull View dividerView,
            @NonNull AppCompatTextView emptyText
    ) {
        this.root = root;
        this.adsContainer = adsContainer;
        this.contentLayout = contentLayout;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.dividerView = dividerView;
        this.emptyText = emptyText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
