/*
 * Inflates activity_menu and binds a ConstraintLayout root with twelve named children: a banner
 * FrameLayout, a back icon, a plain View named shimmer and nine ConstraintLayout sections. inflate
 * always delegates to bind. bind checks all twelve IDs in alphabetical order before it builds
 * anything, so a layout missing any one of them gives a NullPointerException naming that ID rather
 * than a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

/**
 * Holds the root, the banner container, the back icon, the shimmer and ten nested
 * ConstraintLayouts. All references are final and non-null.
 */
public final class MenuActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerAll;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout ctrHistory;

  @NonNull
  public final ConstraintLayout layoutFavorite;

  @NonNull
  public final ConstraintLayout layoutMoreApp;

  @NonNull
  public final ConstraintLayout layoutPlaylist;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final ConstraintLayout layoutPremium;

  @NonNull
  public final ConstraintLayout layoutRate;

  @NonNull
  public final ConstraintLayout layoutRecent;

  /**
   * Typed as a plain View, so callers get only View methods from this field, and any view class
   * under the shimmer ID passes the lookup.
   */
  @NonNull
  public final View shimmer;

  @NonNull
  public final ConstraintLayout layoutSetting;

  /**
   * Ten parameters, root included, are ConstraintLayout. icBack sits fifth, between ctrHistory and
   * layoutFavorite, and shimmer is last. A call that gets the layouts out of order still compiles
   * but binds the wrong ones.
   */
  public MenuActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerAll, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout ctrHistory, @NonNull AppCompatImageView icBack,
      @NonNull ConstraintLayout layoutFavorite, @NonNull ConstraintLayout layoutMoreApp,
      @NonNull ConstraintLayout layoutPlaylist, @NonNull ConstraintLayout layoutPremium,
      @NonNull ConstraintLayout layoutRate, @NonNull ConstraintLayout layoutRecent,
      @NonNull ConstraintLayout layoutSetting, @NonNull View shimmer) {
    this.rootView = rootView;
    this.bannerAll = bannerAll;
    this.contentLayout = contentLayout;
    this.ctrHistory = ctrHistory;
    this.layoutFavorite = layoutFavorite;
    this.layoutMoreApp = layoutMoreApp;
    this.layoutPlaylist = layoutPlaylist;
    this.icBack = icBack;
    this.layoutPremium = layoutPremium;
    this.layoutRate = layoutRate;
    this.layoutRecent = layoutRecent;
    this.shimmer = shimmer;
    this.layoutSetting = layoutSetting;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the menu's own root. A true attachToParent
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup writes its ID to id first, so a break reports that ID. For example, a layout
      // without layout_rate passes the first eight checks and fails with a message ending in
      // id/layout_rate.
      id = R.id.banner_all;
      FrameLayout bannerAll = ViewBindings.findChildViewById(id, rootView);
      if (bannerAll == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ctr_history;
      ConstraintLayout ctrHistory = ViewBindings.findChildViewById(id, rootView);
      if (ctrHistory == null) {
        break missingId;
      }

      id = R.id.ic_back;
      // icBack is looked up fourth, between the ctr_history and layout_favorite sections, keeping
      // this walk in step with the constructor's parameter order.
      AppCompatImageView icBack = ViewBindings.findChildViewById(id, rootView);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.layout_favorite;
      ConstraintLayout layoutFavorite = ViewBindings.findChildViewById(id, rootView);
      if (layoutFavorite == null) {
        break missingId;
      }

      id = R.id.layout_more_app;
      ConstraintLayout layoutMoreApp = ViewBindings.findChildViewById(id, rootView);
      if (layoutMoreApp == null) {
        break missingId;
      }

      id = R.id.layout_playlist;
      ConstraintLayout layoutPlaylist = ViewBindings.findChildViewById(id, rootView);
      if (layoutPlaylist == null) {
        break missingId;
      }

      id = R.id.layout_premium;
      ConstraintLayout layoutPremium = ViewBindings.findChildViewById(id, rootView);
      if (layoutPremium == null) {
        break missingId;
      }

      id = R.id.layout_rate;
      ConstraintLayout layoutRate = ViewBindings.findChildViewById(id, rootView);
      if (layoutRate == null) {
        break missingId;
      }

      id = R.id.layout_recent;
      ConstraintLayout layoutRecent = ViewBindings.findChildViewById(id, rootView);
      if (layoutRecent == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      ConstraintLayout layoutSetting = ViewBindings.findChildViewById(id, rootView);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(id, rootView);
      if (shimmer == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root of another class
      // fails with ClassCastException instead of a missing-ID message.
      return new MenuActivityBinding((ConstraintLayout) rootView, bannerAll, contentLayout, ctrHistory, icBack, layoutFavorite, layoutMoreApp, layoutPlaylist, layoutPremium, layoutRate, layoutRecent, layoutSetting, shimmer);
    }
    // Only a break reaches this line, and id then holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
