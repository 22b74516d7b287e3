/*
 * Binds the web-browser tutorial layout: inflate builds the view tree and passes it to bind, which
 * finds the banner container, the got-it button and the back image under the root and only then
 * builds the binding. A missing view stops bind with a NullPointerException naming its resource,
 * so a returned binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

/**
 * Binding for activity_web_browser_tutorial: back, the "got it" button and the banner.
 */
public final class ActivityWebBrowserTutorialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout bannerAll;

  @NonNull
  public final AppCompatButton buttonGotIt;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Private, so instances come only from bind and every field has passed its lookup.
   */
  private ActivityWebBrowserTutorialBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout bannerAll,
      @NonNull AppCompatButton buttonGotIt,
      @NonNull AppCompatImageView ivBack) {
    this.root = root;
    this.bannerAll = bannerAll;
    this.buttonGotIt = buttonGotIt;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWebBrowserTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBrowserTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params here without the view being attached; the optional addView
    // below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_browser_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBrowserTutorialBinding bind(@NonNull View rootView) {
    // The first view not found ends the lookups; the message names its id.
    int id;
    missingId: {
      id = R.id.banner_all;
      FrameLayout bannerAll = ViewBindings.findChildViewById(id, rootView);
      if (bannerAll == null) {
        break missingId;
      }

      id = R.id.button_got_it;
      AppCompatButton buttonGotIt = ViewBindings.findChildViewById(id, rootView);
      if (buttonGotIt == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups have passed.
      return new ActivityWebBrowserTutorialBinding((LinearLayout) rootView, bannerAll, buttonGotIt,
          ivBack);
    }
    // getResourceName gives the full resource name, so a missing back image yields a message
    // ending in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
