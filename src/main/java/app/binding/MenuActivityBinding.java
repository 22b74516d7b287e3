package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root, the ad container, the icon, the scrim and ten nested ConstraintLayouts. All
 * references are final and non-null.
 */
public final class MenuActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final ConstraintLayout rightSelectLayout;

  @NonNull
  public final View scrim;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Ten parameters, root included, are ConstraintLayout. icon sits fifth, between centerLayout and
   * contentLayout, and scrim is last. A call that gets the layouts out of order still compiles but
   * binds the wrong ones.
   */
  public MenuActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ConstraintLayout bottomLayout,
      @NonNull ConstraintLayout centerLayout, @NonNull AppCompatImageView icon,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout overlayLayout,
      @NonNull ConstraintLayout rightLayout, @NonNull ConstraintLayout rightSelectLayout,
      @NonNull ConstraintLayout topLayout, @NonNull View scrim) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bottomLayout = bottomLayout;
    this.centerLayout = centerLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.icon = icon;
    this.overlayLayout = overlayLayout;
    this.rightLayout = rightLayout;
    this.rightSelectLayout = rightSelectLayout;
    this.scrim = scrim;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
