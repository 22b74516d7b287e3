/*
 * Gathers the playlist-name dialog's views: inflate builds the layout, then bind finds the name
 * field, the clear icon, the Cancel and Save texts and the title under the root, in that order.
 * The first absent view aborts bind with a NullPointerException naming it, so every field of a
 * returned binding refers to a real view of that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

/**
 * Binding for dialog_create_playlist, the name-entry dialog.
 */
public final class CreatePlaylistDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtName;

  @NonNull
  public final AppCompatImageView ivClean;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Public, so callers already holding the views can create a binding directly, skipping bind's
   * checks.
   */
  public CreatePlaylistDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtName, @NonNull AppCompatImageView ivClean,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvSave,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.ivClean = ivClean;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePlaylistDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root keeps no parent-derived layout params and is not attached;
    // attaching it later is up to the caller.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates dialog_create_playlist with parent's layout params; attachToParent adds the root to parent.
   */
  @NonNull
  public static CreatePlaylistDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_create_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePlaylistDialogBinding bind(@NonNull View rootView) {
    // Lookups run in this order; the first missing view breaks out with id still holding its ID.
    int id;
    missingId: {
      id = R.id.edt_name;
      // The generic lookup casts at this assignment, so an edt_name that is not an
      // AppCompatEditText throws ClassCastException instead of the missing-view message.
      AppCompatEditText edtName = ViewBindings.findChildViewById(id, rootView);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      AppCompatImageView ivClean = ViewBindings.findChildViewById(id, rootView);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(id, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(id, rootView);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all five
      // lookups have passed.
      return new CreatePlaylistDialogBinding((ConstraintLayout) rootView, edtName, ivClean,
          tvCancel, tvSave, tvTitle);
    }
    // Example: if tv_cancel is missing, edt_name and iv_clean were found, id still holds
    // R.id.tv_cancel, and the message ends in id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
