/*
 * Inflates activity_mirroring, whose root is a LinearLayout, and binds seven children: two
 * AppCompatButtons, the fr_ads FrameLayout, back and tutorial icons, a RelativeLayout and a
 * TextView. inflate delegates to bind. bind finds the IDs in alphabetical order and throws a
 * NullPointerException naming the first one absent. Otherwise it hands the views to the
 * constructor, which stores them in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

public final class MirroringActivityBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, and bind casts the given view to that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frAds;

  /**
   * icBack and icTutorial share a type and sit next to each other in the constructor, so swapping
   * them also compiles silently.
   */
  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final AppCompatImageView icTutorial;

  @NonNull
  public final RelativeLayout rlSub;

  @NonNull
  public final AppCompatButton buttonBrowser;

  @NonNull
  public final AppCompatButton buttonSmartTv;

  /**
   * A framework TextView, so any TextView subclass found under tv_sub passes the lookup.
   */
  @NonNull
  public final TextView tvSub;

  /**
   * The two buttons follow the root directly, browser before smart TV. Both are AppCompatButton,
   * so swapping them compiles and reverses their roles.
   */
  public MirroringActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonBrowser, @NonNull AppCompatButton buttonSmartTv,
      @NonNull FrameLayout frAds, @NonNull AppCompatImageView icBack,
      @NonNull AppCompatImageView icTutorial, @NonNull RelativeLayout rlSub,
      @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.frAds = frAds;
    this.icBack = icBack;
    this.icTutorial = icTutorial;
    this.rlSub = rlSub;
    this.buttonBrowser = buttonBrowser;
    this.buttonSmartTv = buttonSmartTv;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MirroringActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MirroringActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind gets the layout's own LinearLayout root.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mirroring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MirroringActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two buttons are looked up first, matching their place right after the root in the
      // constructor.
      id = R.id.button_browser;
      AppCompatButton buttonBrowser = ViewBindings.findChildViewById(id, rootView);
      if (buttonBrowser == null) {
        break missingId;
      }

      id = R.id.button_smart_tv;
      AppCompatButton buttonSmartTv = ViewBindings.findChildViewById(id, rootView);
      if (buttonSmartTv == null) {
        break missingId;
      }

      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(id, rootView);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.ic_back;
      AppCompatImageView icBack = ViewBindings.findChildViewById(id, rootView);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_tutorial;
      AppCompatImageView icTutorial = ViewBindings.findChildViewById(id, rootView);
      if (icTutorial == null) {
        break missingId;
      }

      id = R.id.rl_sub;
      RelativeLayout rlSub = ViewBindings.findChildViewById(id, rootView);
      if (rlSub == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(id, rootView);
      if (tvSub == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all seven lookups. A root of another class reaches it
      // only if every ID was found, and it then throws ClassCastException.
      return new MirroringActivityBinding((LinearLayout) rootView, buttonBrowser, buttonSmartTv, frAds, icBack, icTutorial, rlSub, tvSub);
    }
    // id holds the ID of the failed lookup. A layout missing only rl_sub, for example, gets
    // through five lookups and reports id/rl_sub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
