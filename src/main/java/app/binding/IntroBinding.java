/*
 * Wraps an inflated activity_intro view tree and keeps typed references only to the root and the
 * ads frame. bind checks that the frame is present and builds the binding with the private
 * constructor, so bind is the only way to get an instance. Any other view in the layout has to be
 * looked up by the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

/**
 * Binding for activity_intro. IntroActivity looks its pager, texts, dots and buttons up by id
 * itself; the binding holds the native ad frame.
 */
public final class IntroBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout frAds;

  /**
   * Private, so every instance comes from bind with a verified frame.
   */
  private IntroBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout frAds) {
    this.root = root;
    this.frAds = frAds;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static IntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching, then attaches by hand; a null parent with attachToParent
   * true throws NullPointerException.
   */
  @NonNull
  public static IntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroBinding bind(@NonNull View rootView) {
    // The first view not found ends the lookups; the message names its id.
    int id;
    missingId: {
      id = R.id.fr_ads;
      // A view with this id that is not a FrameLayout throws ClassCastException.
      FrameLayout frAds = ViewBindings.findChildViewById(id, rootView);
      if (frAds == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new IntroBinding((LinearLayout) rootView, frAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
