/*
 * Binds item_queue_images, whose ConstraintLayout root must hold two AppCompatImageView children
 * with the ids bg_selected and icon_right. inflate hands the inflated root to bind. bind looks up
 * both ids, stopping at the first missing one through missingId, and the constructor stores them
 * with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

/**
 * Binding for a queued image row: the image and a selection mark over it. Both share one type, so
 * only the constructor's argument order decides which is which.
 */
public final class ItemActionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageView bgSelected;
    @NonNull
    public final AppCompatImageView iconRight;

    public ItemActionBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView bgSelected,
            @NonNull AppCompatImageView iconRight
    ) {
        this.root = root;
        this.bgSelected = bgSelected;
        this.iconRight = iconRight;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ItemActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the row's own root rather than
        // parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.item_queue_images, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActionBinding bind(@NonNull View root) {
        int id;

        // bg_selected is checked first, so when both ids are absent, only bg_selected is reported.
        id = R.id.bg_selected;
        AppCompatImageView bgSelected = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (bgSelected == null) {
            return missingId(root, id);
        }

        id = R.id.icon_right;
        AppCompatImageView iconRight = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (iconRight == null) {
            return missingId(root, id);
        }

        // The root is cast last, so a root of another class is reported only once both children
        // have been found.
        return new ItemActionBinding(
                (ConstraintLayout) root,
                bgSelected,
                iconRight
        );
    }

    // Fails for a view the layout must contain but does not.
    private static ItemActionBinding missingId(View root, int id) {
        // Always throws. The return type only lets bind end each failure branch with a return.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
