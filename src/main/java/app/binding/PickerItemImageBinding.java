/*
 * Holds the two image views of one picker cell: inflate builds picker_item_image and passes its
 * root to bind, which finds both views and calls the constructor. No one-argument inflate exists,
 * so inflating goes through the three-argument form and its parent and attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvato.castto.tv.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The photo picker's cell (picker_item_image): the photo and its "picked" mark.
 */
public final class PickerItemImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Public and free of checks: it stores whatever views it is given, while bind is the path that
   * verifies them.
   */
  public PickerItemImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView ivSelected) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException from addView.
   */
  @NonNull
  public static PickerItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picker_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerItemImageBinding bind(@NonNull View rootView) {
    // Nested ifs take the place of a labeled block. id is reassigned only when imageView was
    // found, so the throw reports image_view when the first lookup fails and iv_selected when the
    // second one does.
    int id = R.id.image_view;
    ImageView imageView = ViewBindings.findChildViewById(id, rootView);
    if (imageView != null) {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(id, rootView);
      if (ivSelected != null) {
        return new PickerItemImageBinding((ConstraintLayout) rootView, imageView, ivSelected);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
