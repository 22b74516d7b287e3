package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Here the root is a LinearLayout rather than a ConstraintLayout, and getRoot returns it.
 * animationView is a Lottie LottieAnimationView. The caller must supply all four child views
 * non-null.
 */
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
}
