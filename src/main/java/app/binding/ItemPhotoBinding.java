/*
 * Binds item_queue by looking up four children of its ConstraintLayout root and storing them next
 * to the root. inflate feeds the inflated tree to bind. bind checks iv_close, iv_photo,
 * tv_file_name and tv_time in that order, and the first one missing ends binding with an exception
 * from missingId.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemPhotoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * Holds the view found by iv_close.
     */
    @NonNull
    public final AppCompatImageView imageView;
    /**
     * Holds iv_photo, which must be a RoundedImageView or a subclass of it.
     */
    @NonNull
    public final RoundedImageView photoView;
    /**
     * Holds tv_file_name.
     */
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Holds tv_time.
     */
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * titleText and subtitleText share a type, so swapping them compiles but binds each to the
     * other's view.
     */
    public ItemPhotoBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView imageView,
            @NonNull RoundedImageView photoView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText
    ) {
        this.root = root;
        this.imageView = imageView;
        this.photoView = photoView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the row's own root, not the parent, is returned and bound.
        View root = inflater.inflate(R.layout.item_queue, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoBinding bind(@NonNull View root) {
        int id;

        id = R.id.iv_close;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (imageView == null) {
            return missingId(root, id);
        }

        id = R.id.iv_photo;
        RoundedImageView photoView = (RoundedImageView) ViewBindings.findChildViewById(id, root);
        if (photoView == null) {
            return missingId(root, id);
        }

        id = R.id.tv_file_name;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(id, root);
        if (titleText == null) {
            return missingId(root, id);
        }

        id = R.id.tv_time;
        AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(id, root);
        if (subtitleText == null) {
            return missingId(root, id);
        }

        // The root is cast last and must be a ConstraintLayout.
        return new ItemPhotoBinding(
                (ConstraintLayout) root,
                imageView,
                photoView,
                titleText,
                subtitleText
        );
    }

    // Fails for a view the layout must contain but does not.
    private static ItemPhotoBinding missingId(View root, int id) {
        // Always throws after building the message from the id's resource name. The return type
        // only lets bind end each branch with return.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
