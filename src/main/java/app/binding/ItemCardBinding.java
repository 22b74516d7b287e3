/*
 * Binds item_playlist_2 by looking up three children of its ConstraintLayout root and storing them
 * in public final fields. inflate passes the new tree to bind. bind checks each id in turn and
 * throws through missingId at the first one missing. The constructor only stores what it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

/**
 * Binding for a playlist row (item_playlist_2). Its root is a ConstraintLayout, and getRoot
 * returns that root.
 */
public final class ItemCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageView ivMore;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvDescription;

    /**
     * tvTitle and tvDescription share a type, and bind looks them up in the opposite order from
     * these parameters. Swapping them here or in the call below still compiles but shows each text
     * in the other's field.
     */
    public ItemCardBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView ivMore,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription
    ) {
        this.root = root;
        this.ivMore = ivMore;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout's own root is returned and bound, not the
        // parent.
        View root = inflater.inflate(R.layout.item_playlist_2, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View root) {
        int id;

        // The ids are checked in the order iv_more, tv_description, tv_title. When several are
        // missing, only the first in that order is reported.
        id = R.id.iv_more;
        AppCompatImageView ivMore = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (ivMore == null) {
            return missingId(root, id);
        }

        id = R.id.tv_description;
        AppCompatTextView tvDescription = (AppCompatTextView) ViewBindings.findChildViewById(id, root);
        if (tvDescription == null) {
            return missingId(root, id);
        }

        id = R.id.tv_title;
        AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(id, root);
        if (tvTitle == null) {
            return missingId(root, id);
        }

        // Arguments follow the constructor order, not the lookup order above, so tvTitle comes
        // before tvDescription.
        return new ItemCardBinding(
                (ConstraintLayout) root,
                ivMore,
                tvTitle,
                tvDescription
        );
    }

    // Fails for a view the layout must contain but does not.
    private static ItemCardBinding missingId(View root, int id) {
        // Always throws. The return type only lets each failure branch in bind end with return.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
