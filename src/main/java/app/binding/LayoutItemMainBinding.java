/*
 * Turns a list tile's view tree into typed references: inflate builds the tree and hands its root
 * to bind, which finds the icon and name views and passes them with the root to the constructor.
 * getRoot returns that same root, so a caller can place it in a list cell or parent. The binding
 * holds no state beyond its three final view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

/**
 * Binding for layout_item_main, one tile of the home screen: icon and name.
 */
public final class LayoutItemMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icItem;

  @NonNull
  public final AppCompatTextView txtName;

  /**
   * Stores its arguments without any lookup or null check, so nothing here confirms that the three
   * views belong to one layout, as bind does.
   */
  public LayoutItemMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icItem, @NonNull AppCompatTextView txtName) {
    this.rootView = rootView;
    this.icItem = icItem;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no parent-derived layout params and is not attached.
   */
  @NonNull
  public static LayoutItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates layout_item_main with parent's layout params; attachToParent adds the root to parent.
   */
  @NonNull
  public static LayoutItemMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_main, parent, false);
    // A true flag with a null parent fails with a NullPointerException from addView, so a caller
    // passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMainBinding bind(@NonNull View rootView) {
    // Lookups run in this order; the first missing view breaks out with id still holding its ID.
    int id;
    missingId: {
      id = R.id.ic_item;
      AppCompatImageView icItem = ViewBindings.findChildViewById(id, rootView);
      if (icItem == null) {
        break missingId;
      }

      id = R.id.txt_name;
      AppCompatTextView txtName = ViewBindings.findChildViewById(id, rootView);
      if (txtName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutItemMainBinding((ConstraintLayout) rootView, icItem, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
