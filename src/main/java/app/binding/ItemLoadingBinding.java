/*
 * Binds item_router, whose LinearLayout root holds an animation view, an icon and two text views.
 * inflate produces the tree and passes it to bind. bind looks up four ids, casts each to its
 * class, and throws through missingId at the first missing one. The constructor then stores the
 * views with the root in public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvato.castto.tv.R;

public final class ItemLoadingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * titleText and subtitleText share a type. bind finds subtitle_text before title_text but
     * passes titleText second and subtitleText last, so both places must keep this parameter
     * order.
     */
    public ItemLoadingBinding(
            @NonNull LinearLayout root,
            @NonNull LottieAnimationView animationView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatImageView iconView,
            @NonNull AppCompatTextView subtitleText
    ) {
        this.root = root;
        this.animationView = animationView;
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the LinearLayout root itself, which
        // bind then casts.
        View root = inflater.inflate(R.layout.item_router, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoadingBinding bind(@NonNull View root) {
        // Reused for each lookup so that missingId names the id that failed.
        int id;

        id = R.id.animation_view;
        // LottieAnimationView comes from the Lottie library, so animation_view must be declared as
        // that class or a subclass, or the cast fails.
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(id, root);
        if (animationView == null) {
            return missingId(root, id);
        }

        id = R.id.icon_view;
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (iconView == null) {
            return missingId(root, id);
        }

        id = R.id.subtitle_text;
        AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(id, root);
        if (subtitleText == null) {
            return missingId(root, id);
        }

        id = R.id.title_text;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(id, root);
        if (titleText == null) {
            return missingId(root, id);
        }

        // Unlike most bindings in this package, the root is cast to LinearLayout. A layout whose
        // root is another class fails here with ClassCastException after all four lookups pass.
        return new ItemLoadingBinding(
                (LinearLayout) root,
                animationView,
                titleText,
                iconView,
                subtitleText
        );
    }

    // Fails for a view the layout must contain but does not.
    private static ItemLoadingBinding missingId(View root, int id) {
        // getResourceName supplies the package-qualified id name used in the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
