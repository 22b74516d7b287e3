/*
 * Wraps one inflated item_file_vertical row and exposes its icon, name, info text, more button and
 * divider as typed fields. inflate feeds its result to bind, which checks the five ids in a fixed
 * order and builds the binding only when all are present. Because the fields are final, a binding
 * and its row stay paired, and callers reuse the binding rather than searching the row again.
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
 * Binding for item_file_vertical, one row of a file list: icon, name, size/date info, divider and
 * the more button.
 */
public final class ItemFileBinding implements ViewBinding {
  /**
   * Also the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final AppCompatTextView textInfo;

  /**
   * An image view, not a button class, so any click handling goes on this view as-is.
   */
  @NonNull
  public final AppCompatImageView buttonMore;

  /**
   * Declared as plain View, so the view with this id may be of any class.
   */
  @NonNull
  public final View divider;

  /**
   * imageIcon and buttonMore share a type, as do textName and textInfo, so only the argument order
   * keeps each pair apart.
   */
  public ItemFileBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageIcon,
      @NonNull AppCompatTextView textName, @NonNull AppCompatTextView textInfo,
      @NonNull AppCompatImageView buttonMore, @NonNull View divider) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.textName = textName;
    this.textInfo = textInfo;
    this.buttonMore = buttonMore;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the row with no parent params and without attaching it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates item_file_vertical with parent's layout params; attachToParent adds the root to parent.
   */
  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the row as the returned root, while parent still supplies layout params
    // when given.
    View root = inflater.inflate(R.layout.item_file_vertical, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    // Lookups run in this order; the first missing view breaks out with id still holding its ID.
    int id;
    missingId: {
      id = R.id.image_icon;
      // A view with this id of the wrong class throws ClassCastException rather than the
      // missing-view message.
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(id, rootView);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_name;
      AppCompatTextView textName = ViewBindings.findChildViewById(id, rootView);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_info;
      AppCompatTextView textInfo = ViewBindings.findChildViewById(id, rootView);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.button_more;
      AppCompatImageView buttonMore = ViewBindings.findChildViewById(id, rootView);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(id, rootView);
      if (divider == null) {
        break missingId;
      }

      // Throws ClassCastException when the row root is not a ConstraintLayout.
      return new ItemFileBinding((ConstraintLayout) rootView, imageIcon, textName, textInfo,
          buttonMore, divider);
    }
    // If the row lacked both text_info and divider, only text_info would be named, since the
    // fourth and fifth lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
