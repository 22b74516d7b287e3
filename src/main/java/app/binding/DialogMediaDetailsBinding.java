/*
 * Binds the media-details dialog: inflate builds the layout, and bind finds the name, path, size
 * and date texts and the OK text under the root. The first absent view aborts bind with a
 * NullPointerException naming it, so every field of a returned binding is set. Only the
 * three-argument inflate exists, so callers always state the parent and whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

/**
 * Binding for dialog_media_details: a file's name, path, size and date, and an OK button.
 */
public final class DialogMediaDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView pathText;

  @NonNull
  public final AppCompatTextView sizeText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView okButton;

  /**
   * Public, so callers with the views in hand can build a binding without bind's checks.
   */
  public DialogMediaDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView pathText,
      @NonNull AppCompatTextView sizeText, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView okButton) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.pathText = pathText;
    this.sizeText = sizeText;
    this.dateText = dateText;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * A non-null parent with attachToParent false gives the root parent-derived layout params
   * without adding it; a null parent gives none.
   */
  @NonNull
  public static DialogMediaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_media_details, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMediaDetailsBinding bind(@NonNull View rootView) {
    // Lookups run in this order; the first missing view breaks out with id still holding its ID.
    int id;
    missingId: {
      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(id, rootView);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.path_text;
      AppCompatTextView pathText = ViewBindings.findChildViewById(id, rootView);
      if (pathText == null) {
        break missingId;
      }

      id = R.id.size_text;
      AppCompatTextView sizeText = ViewBindings.findChildViewById(id, rootView);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.date_text;
      AppCompatTextView dateText = ViewBindings.findChildViewById(id, rootView);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.ok_button;
      // okButton is an AppCompatTextView; a view with this id of another class throws
      // ClassCastException at this assignment instead of the missing-view message.
      AppCompatTextView okButton = ViewBindings.findChildViewById(id, rootView);
      if (okButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogMediaDetailsBinding((LinearLayout) rootView, nameText, pathText, sizeText,
          dateText, okButton);
    }
    // Example: with path_text absent, name_text was found, id holds R.id.path_text, and the
    // message ends in id/path_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
