/*
 * Wraps the rating section's root so it can be handled as a ViewBinding: inflate builds
 * layout_main_rate, and bind wraps the root without looking up any child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvato.castto.tv.R;

/**
 * Binding for layout_main_rate, included in activity_main as rateLayout; it binds only its root.
 */
public final class LayoutMainRateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  private LayoutMainRateBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMainRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_main_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainRateBinding bind(@NonNull View rootView) {
    // An explicit check takes the place of the child lookups the other bindings do, so a null root
    // fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException for any root that is not a ConstraintLayout.
    return new LayoutMainRateBinding((ConstraintLayout) rootView);
  }
}
