package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Root is a LinearLayout here rather than a ConstraintLayout, so getRoot returns that type.
 */
public final class MirroringActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerContainerAll;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final TextView tvNameCast;

  /**
   * The two buttons follow the root directly, negative before positive. Both are AppCompatButton,
   * so swapping them compiles and reverses their roles.
   */
  public MirroringActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton negativeButton, @NonNull AppCompatButton positiveButton,
      @NonNull FrameLayout bannerContainerAll, @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatImageView iconImage, @NonNull RelativeLayout contentLayout,
      @NonNull TextView tvNameCast) {
    this.rootView = rootView;
    this.bannerContainerAll = bannerContainerAll;
    this.closeIcon = closeIcon;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.tvNameCast = tvNameCast;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
