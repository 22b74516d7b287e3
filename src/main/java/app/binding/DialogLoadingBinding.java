/*
 * Wraps the loading layout, whose root is a ProgressBar; inflate creates it and bind only casts
 * it, so no child lookup can fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvato.castto.tv.R;

/**
 * Binding for dialog_loading, whose only view is its spinning root.
 */
public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  public final ProgressBar rootView;

  /**
   * Public, so any ProgressBar can be wrapped directly without inflating.
   */
  public DialogLoadingBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates dialog_loading with parent's layout params; attachToParent adds the root to parent.
   */
  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without the root being attached; attachToParent set to true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ProgressBar makes the cast in bind throw ClassCastException.
   */
  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // No child is bound: the root itself is the whole layout.
    return new DialogLoadingBinding((ProgressBar) rootView);
  }
}
