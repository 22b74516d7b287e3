package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for an action item with a left and a right icon. Both share one type, so only the
 * constructor's argument order decides which is which.
 */
public final class ItemActionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageView iconLeft;
    @NonNull
    public final AppCompatImageView iconRight;

    public ItemActionBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView iconLeft,
            @NonNull AppCompatImageView iconRight
    ) {
        this.root = root;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
