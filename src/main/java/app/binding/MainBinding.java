/*
 * Binds the home screen in one pass: inflate builds activity_main and hands its root to bind,
 * which resolves twelve references besides the root and passes them to the private constructor.
 * Plain views are looked up by id. The three included sections are found as views and then bound
 * by their own binding's bind, so this binding owns three nested bindings rather than bare views.
 * Lookups stop at the first failure, so no partial instance is ever built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

/**
 * Binding for activity_main, the home screen. categoryLayout, enterCastLayout and rateLayout are
 * the bindings of its included layouts.
 */
public final class MainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A nested binding, not a view; its own root is reached through categoryLayout.getRoot().
   */
  @NonNull
  public final LayoutMainCategoryBinding categoryLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LayoutMainCastBinding enterCastLayout;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final AppCompatImageView icMenu;

  @NonNull
  public final AppCompatImageView icPlayCast;

  @NonNull
  public final AppCompatImageView icPremium;

  @NonNull
  public final ConstraintLayout layoutControl;

  @NonNull
  public final LinearLayout noticeView;

  @NonNull
  public final LayoutMainRateBinding rateLayout;

  @NonNull
  public final RelativeLayout rlSub;

  @NonNull
  public final AppCompatTextView tvSub;

  /**
   * Private: instances come only from bind, so every field has passed its lookup and, for the
   * nested bindings, that binding's own checks.
   */
  private MainBinding(@NonNull ConstraintLayout root,
      @NonNull LayoutMainCategoryBinding categoryLayout,
      @NonNull LinearLayout contentLayout,
      @NonNull LayoutMainCastBinding enterCastLayout,
      @NonNull FrameLayout frAds,
      @NonNull AppCompatImageView icMenu,
      @NonNull AppCompatImageView icPlayCast,
      @NonNull AppCompatImageView icPremium,
      @NonNull ConstraintLayout layoutControl,
      @NonNull LinearLayout noticeView,
      @NonNull LayoutMainRateBinding rateLayout,
      @NonNull RelativeLayout rlSub,
      @NonNull AppCompatTextView tvSub) {
    this.root = root;
    this.categoryLayout = categoryLayout;
    this.contentLayout = contentLayout;
    this.enterCastLayout = enterCastLayout;
    this.frAds = frAds;
    this.icMenu = icMenu;
    this.icPlayCast = icPlayCast;
    this.icPremium = icPremium;
    this.layoutControl = layoutControl;
    this.noticeView = noticeView;
    this.rateLayout = rateLayout;
    this.rlSub = rlSub;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // The first view not found ends the lookups; the message names its id.
    int id;
    missingId: {
      id = R.id.category_layout;
      // Typed as plain View because only the include's root is needed here; the nested bind's cast
      // checks its concrete type.
      View categoryLayoutView = ViewBindings.findChildViewById(id, rootView);
      if (categoryLayoutView == null) {
        break missingId;
      }
      // Binding the include right after finding it means a view missing inside categoryLayout
      // throws from LayoutMainCategoryBinding.bind, naming the inner id, before content_layout or
      // any later id is looked up.
      LayoutMainCategoryBinding categoryLayout = LayoutMainCategoryBinding.bind(categoryLayoutView);

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.enter_cast_layout;
      View enterCastLayoutView = ViewBindings.findChildViewById(id, rootView);
      if (enterCastLayoutView == null) {
        break missingId;
      }
      // Same pattern as categoryLayout: a failure inside the cast section is reported by
      // LayoutMainCastBinding.bind with the inner view's id, not with enter_cast_layout.
      LayoutMainCastBinding enterCastLayout = LayoutMainCastBinding.bind(enterCastLayoutView);

      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(id, rootView);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.ic_menu;
      AppCompatImageView icMenu = ViewBindings.findChildViewById(id, rootView);
      if (icMenu == null) {
        break missingId;
      }

      id = R.id.ic_play_cast;
      AppCompatImageView icPlayCast = ViewBindings.findChildViewById(id, rootView);
      if (icPlayCast == null) {
        break missingId;
      }

      id = R.id.ic_premium;
      AppCompatImageView icPremium = ViewBindings.findChildViewById(id, rootView);
      if (icPremium == null) {
        break missingId;
      }

      id = R.id.layout_control;
      ConstraintLayout layoutControl = ViewBindings.findChildViewById(id, rootView);
      if (layoutControl == null) {
        break missingId;
      }

      id = R.id.notice_view;
      LinearLayout noticeView = ViewBindings.findChildViewById(id, rootView);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.rate_layout;
      View rateLayoutView = ViewBindings.findChildViewById(id, rootView);
      if (rateLayoutView == null) {
        break missingId;
      }
      // LayoutMainRateBinding.bind does no child lookups, so this step can fail only through its
      // null check or its ConstraintLayout cast.
      LayoutMainRateBinding rateLayout = LayoutMainRateBinding.bind(rateLayoutView);

      id = R.id.rl_sub;
      RelativeLayout rlSub = ViewBindings.findChildViewById(id, rootView);
      if (rlSub == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      AppCompatTextView tvSub = ViewBindings.findChildViewById(id, rootView);
      if (tvSub == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter order. Several arguments share a
      // type, such as icMenu, icPlayCast and icPremium, so a swap would compile without error.
      return new MainBinding((ConstraintLayout) rootView, categoryLayout, contentLayout,
          enterCastLayout, frAds, icMenu, icPlayCast, icPremium, layoutControl, noticeView,
          rateLayout, rlSub, tvSub);
    }
    // Example: with category_layout, content_layout and enter_cast_layout found but fr_ads absent,
    // id still holds fr_ads, and the message ends with its resource name of the form
    // package:id/fr_ads.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
