/*
 * Wraps one inflated item_base_crop view tree and exposes its crop icon, title and underline view.
 * Inflation always goes through bind, which requires all three ids and returns a binding only when
 * each is present. The references are final, so the same three views belong to this binding for
 * its whole life.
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
 * Binding for item_base_crop, one crop choice: icon, title and the underline of the selected one.
 */
public final class ItemBaseCropBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imCrop;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed only as View, so any class of view carrying this id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  /**
   * The constructor stores its arguments as given; bind is what guarantees they are non-null.
   */
  public ItemBaseCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imCrop, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imCrop = imCrop;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseCropBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the item's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates item_base_crop with parent's layout params; attachToParent adds the root to parent.
   */
  @NonNull
  public static ItemBaseCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the inflated item as the root passed to bind.
    View root = inflater.inflate(R.layout.item_base_crop, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseCropBinding bind(@NonNull View rootView) {
    // Lookups run in this order; the first missing view breaks out with id still holding its ID.
    int id;
    missingId: {
      id = R.id.im_crop;
      // Unlike viewLine, this lookup throws ClassCastException when the view with this id is not
      // an AppCompatImageView.
      AppCompatImageView imCrop = ViewBindings.findChildViewById(id, rootView);
      if (imCrop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(id, rootView);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemBaseCropBinding((ConstraintLayout) rootView, imCrop, tvTitle, viewLine);
    }
    // When im_crop is missing, later ids are never looked up and the message names only the
    // im_crop resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
