/*
 * Inflates activity_mirroring_web_browser and binds a LinearLayout root with eight stored
 * children, several of them under names that differ from their layout IDs. Both inflate methods
 * end in bind. bind looks up nine IDs in order, stops at the first missing one with a
 * NullPointerException naming it, and otherwise passes the eight stored views to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvato.castto.tv.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MirroringWebBrowserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout diReadBrowser;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final LinearLayout layoutIp;

  @NonNull
  public final ConstraintLayout navigationLayout;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * A plain View filled from the shimmer ID, so any view class there is accepted.
   */
  @NonNull
  public final View viewShimmer;

  @NonNull
  public final AppCompatTextView tvIp;

  /**
   * btnNext is the third parameter, although it is declared after navigationLayout. ivBack and
   * ivHelp share a type, as do the root and layoutIp, so swapped arguments among them compile and
   * bind the wrong views.
   */
  public MirroringWebBrowserBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout diReadBrowser, @NonNull AppCompatButton btnNext,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivHelp,
      @NonNull LinearLayout layoutIp, @NonNull ConstraintLayout navigationLayout,
      @NonNull View viewShimmer, @NonNull AppCompatTextView tvIp) {
    this.rootView = rootView;
    this.diReadBrowser = diReadBrowser;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.layoutIp = layoutIp;
    this.navigationLayout = navigationLayout;
    this.btnNext = btnNext;
    this.viewShimmer = viewShimmer;
    this.tvIp = tvIp;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the root to the window or
   * a container.
   */
  @NonNull
  public static MirroringWebBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MirroringWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so bind always gets the layout's own root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mirroring_web_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every ID below must exist in the layout, including title, which is not kept.
   */
  @NonNull
  public static MirroringWebBrowserBinding bind(@NonNull View root) {
    int id;
    missingId: {
      // IDs and fields differ: banner_all fills diReadBrowser, button_start fills btnNext, ic_back
      // fills ivBack, ic_order_layout fills ivHelp, ip_view fills layoutIp and layout_title fills
      // navigationLayout. Changing an ID in the layout means changing the lookup here, not the
      // field.
      id = R.id.banner_all;
      FrameLayout diReadBrowser = ViewBindings.findChildViewById(id, root);
      if (diReadBrowser == null) {
        break missingId;
      }

      id = R.id.button_start;
      AppCompatButton btnNext = ViewBindings.findChildViewById(id, root);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ic_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(id, root);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ic_order_layout;
      AppCompatImageView ivHelp = ViewBindings.findChildViewById(id, root);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ip_view;
      LinearLayout layoutIp = ViewBindings.findChildViewById(id, root);
      if (layoutIp == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout navigationLayout = ViewBindings.findChildViewById(id, root);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View viewShimmer = ViewBindings.findChildViewById(id, root);
      if (viewShimmer == null) {
        break missingId;
      }

      // A layout without title has already yielded seven views by this point, yet bind still
      // throws with a message ending in id/title.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(id, root);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      AppCompatTextView tvIp = ViewBindings.findChildViewById(id, root);
      if (tvIp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups, so a root of another class
      // throws ClassCastException here.
      return new MirroringWebBrowserBinding((LinearLayout) root, diReadBrowser, btnNext,
          ivBack, ivHelp, layoutIp, navigationLayout, viewShimmer, tvIp);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
