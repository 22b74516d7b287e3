/*
 * Binds the media-browser layout's navigation buttons, address field, cast icon and web view to
 * fields. inflate creates the layout and passes its root to bind. bind looks up the ten required
 * children in a fixed order and throws on the first one missing, naming its id. root and
 * rootLayout are the same view: bind casts the root view once for rootLayout and again for root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

/**
 * Binding for activity_web_media. The root is rootLayout. The five navigation buttons share one
 * type, so only the constructor's order tells them apart.
 */
public final class WebMediaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final AppCompatImageView buttonClear;

  @NonNull
  public final AppCompatImageView buttonForward;

  @NonNull
  public final AppCompatImageView buttonHome;

  @NonNull
  public final AppCompatImageView buttonListVideo;

  @NonNull
  public final AppCompatImageView buttonReload;

  @NonNull
  public final AppCompatEditText edtUrl;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final AppCompatImageView icCast;

  @NonNull
  public final WebView webView;

  private WebMediaBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout rootLayout,
      @NonNull AppCompatImageView buttonBack,
      @NonNull AppCompatImageView buttonClear,
      @NonNull AppCompatImageView buttonForward,
      @NonNull AppCompatImageView buttonHome,
      @NonNull AppCompatImageView buttonListVideo,
      @NonNull AppCompatImageView buttonReload,
      @NonNull AppCompatEditText edtUrl,
      @NonNull AppCompatImageView icBack,
      @NonNull AppCompatImageView icCast,
      @NonNull WebView webView) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.buttonBack = buttonBack;
    this.buttonClear = buttonClear;
    this.buttonForward = buttonForward;
    this.buttonHome = buttonHome;
    this.buttonListVideo = buttonListVideo;
    this.buttonReload = buttonReload;
    this.edtUrl = edtUrl;
    this.icBack = icBack;
    this.icCast = icCast;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns root, which is the same object as rootLayout.
    return root;
  }

  @NonNull
  public static WebMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebMediaBinding bind(@NonNull View rootView) {
    // The first view not found ends the lookups; the message names its id.
    int id;
    missingId: {
      // findChildViewById searches only below the root, never the root itself, so the root is
      // taken directly as rootLayout and can never be reported missing; the cast fails if the root
      // is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Lookups run in field order, so when two views are missing only the earlier one is named;
      // with both button_back and button_clear absent, the message names button_back.
      id = R.id.button_back;
      AppCompatImageView buttonBack = ViewBindings.findChildViewById(id, rootView);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_clear;
      AppCompatImageView buttonClear = ViewBindings.findChildViewById(id, rootView);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.button_forward;
      AppCompatImageView buttonForward = ViewBindings.findChildViewById(id, rootView);
      if (buttonForward == null) {
        break missingId;
      }

      id = R.id.button_home;
      AppCompatImageView buttonHome = ViewBindings.findChildViewById(id, rootView);
      if (buttonHome == null) {
        break missingId;
      }

      id = R.id.button_list_video;
      AppCompatImageView buttonListVideo = ViewBindings.findChildViewById(id, rootView);
      if (buttonListVideo == null) {
        break missingId;
      }

      id = R.id.button_reload;
      AppCompatImageView buttonReload = ViewBindings.findChildViewById(id, rootView);
      if (buttonReload == null) {
        break missingId;
      }

      id = R.id.edt_url;
      AppCompatEditText edtUrl = ViewBindings.findChildViewById(id, rootView);
      if (edtUrl == null) {
        break missingId;
      }

      id = R.id.ic_back;
      AppCompatImageView icBack = ViewBindings.findChildViewById(id, rootView);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_cast;
      AppCompatImageView icCast = ViewBindings.findChildViewById(id, rootView);
      if (icCast == null) {
        break missingId;
      }

      id = R.id.web_view;
      // Children are searched at any depth under the root, so the web view need not be a direct
      // child.
      WebView webView = ViewBindings.findChildViewById(id, rootView);
      if (webView == null) {
        break missingId;
      }

      // Argument order must match the constructor; six parameters share the AppCompatImageView
      // type, so swapping two buttons still compiles but binds the wrong views.
      return new WebMediaBinding((LinearLayout) rootView, rootLayout, buttonBack, buttonClear,
          buttonForward, buttonHome, buttonListVideo, buttonReload, edtUrl, icBack, icCast,
          webView);
    }
    // When the block was left by break, id holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
