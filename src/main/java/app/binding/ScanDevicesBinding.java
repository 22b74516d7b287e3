package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the scan list screen's views. The root, the content layout and the three dividers are
 * separate references.
 */
public final class ScanDevicesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final AppCompatTextView leftButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView rightButton;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View topDivider;

  // The layout parameter is accepted but not kept.
  public ScanDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView leftButton, @NonNull LinearLayout layout,
      @NonNull ConstraintLayout contentLayout, @NonNull View footerDivider,
      @NonNull RecyclerView recyclerView, @NonNull View headerDivider,
      @NonNull View topDivider, @NonNull AppCompatTextView rightButton,
      @NonNull AppCompatTextView title, @NonNull LinearLayout bottomBar) {
    // bottomBar is the last parameter, not the third. The third is the LinearLayout that is not
    // kept, and both have the same type, so mixing them up still compiles.
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.contentLayout = contentLayout;
    this.footerDivider = footerDivider;
    this.headerDivider = headerDivider;
    this.leftButton = leftButton;
    this.recyclerView = recyclerView;
    this.rightButton = rightButton;
    this.title = title;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
