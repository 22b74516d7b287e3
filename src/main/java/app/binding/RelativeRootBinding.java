/*
 * Inflates layout_relative_root and wraps its RelativeLayout root without looking up any children.
 * bind only checks the view for null and casts it, so any RelativeLayout is accepted whatever it
 * contains.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

public final class RelativeRootBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public RelativeRootBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the root itself. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_relative_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeRootBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so without this check bind could build a binding whose root is
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A non-null view of any other class throws ClassCastException here.
    return new RelativeRootBinding((RelativeLayout) rootView);
  }
}
