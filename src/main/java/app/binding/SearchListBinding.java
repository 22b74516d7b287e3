package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one search list layout. Only the constructor builds it, so the caller must
 * supply every view, and the annotations require none to be null.
 */
public final class SearchListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatEditText searchInput;
    @NonNull
    public final AppCompatImageView iconLeft;
    @NonNull
    public final AppCompatImageView iconRight;
    @NonNull
    public final AppCompatImageView iconTop;
    @NonNull
    public final AppCompatImageView iconBottom;
    @NonNull
    public final RecyclerView resultList;

    public SearchListBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatEditText searchInput,
            @NonNull AppCompatImageView iconLeft,
            @NonNull AppCompatImageView iconRight,
            @NonNull AppCompatImageView iconTop,
            @NonNull AppCompatImageView iconBottom,
            @NonNull RecyclerView resultList
    ) {
        this.root = root;
        this.searchInput = searchInput;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconTop = iconTop;
        this.iconBottom = iconBottom;
        this.resultList = resultList;
    }

    /**
     * getRoot is the ViewBinding contract; it hands back the same root that was given to the
     * constructor.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
