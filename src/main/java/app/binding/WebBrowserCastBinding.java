/*
 * Binds the browser-cast layout's views to fields so a screen reaches them without id lookups.
 * inflate builds the layout from its resource and hands the root to bind. bind looks up each
 * required child and returns a binding that holds all of them, or throws naming the first id it
 * could not find. The layout's root must be a LinearLayout, since bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

/**
 * Binding for activity_web_browser_cast. ipView is the tappable layout around tvIp, the address
 * shown.
 */
public final class WebBrowserCastBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout bannerAll;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final LinearLayout ipView;

  @NonNull
  public final AppCompatTextView tvIp;

  private WebBrowserCastBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout bannerAll,
      @NonNull AppCompatImageView icBack,
      @NonNull LinearLayout ipView,
      @NonNull AppCompatTextView tvIp) {
    this.root = root;
    this.bannerAll = bannerAll;
    this.icBack = icBack;
    this.ipView = ipView;
    this.tvIp = tvIp;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the LinearLayout that hosts every bound child view.
    return root;
  }

  @NonNull
  public static WebBrowserCastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebBrowserCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are generated from it; attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_browser_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebBrowserCastBinding bind(@NonNull View rootView) {
    // The first view not found ends the lookups; the message names its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that view's id;
    // reaching the return inside means every view was found.
    missingId: {
      id = R.id.banner_all;
      FrameLayout bannerAll = ViewBindings.findChildViewById(id, rootView);
      if (bannerAll == null) {
        break missingId;
      }

      id = R.id.ic_back;
      AppCompatImageView icBack = ViewBindings.findChildViewById(id, rootView);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ip_view;
      LinearLayout ipView = ViewBindings.findChildViewById(id, rootView);
      if (ipView == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      AppCompatTextView tvIp = ViewBindings.findChildViewById(id, rootView);
      if (tvIp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new WebBrowserCastBinding((LinearLayout) rootView, bannerAll, icBack, ipView, tvIp);
    }
    // Turns the numeric id into its full resource name, so the error names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
