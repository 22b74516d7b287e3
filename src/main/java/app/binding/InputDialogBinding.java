/*
 * Wraps an inflated dialog_input view tree and exposes its text field and check box. inflate
 * produces the view tree and hands it to bind, which requires both ids and builds the binding only
 * when both are found. The two final fields keep pointing at the same widgets for the whole life
 * of the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

/**
 * Binding for dialog_input: a text field and a check box.
 */
public final class InputDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as AppCompatEditText, so the view with this id must be that class or a subclass.
   */
  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final AppCompatCheckBox checkbox;

  public InputDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText inputText,
      @NonNull AppCompatCheckBox checkbox) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The dialog root is inflated on its own, with no parent params and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates dialog_input with parent's layout params; attachToParent adds the root to parent.
   */
  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the view handed to bind is always the dialog root, never
    // parent.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputDialogBinding bind(@NonNull View rootView) {
    // Lookups run in this order; the first missing view breaks out with id still holding its ID.
    int id;
    missingId: {
      id = R.id.input_text;
      AppCompatEditText inputText = ViewBindings.findChildViewById(id, rootView);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // A check box id pointing at a view of another class throws ClassCastException at this
      // assignment.
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(id, rootView);
      if (checkbox == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new InputDialogBinding((LinearLayout) rootView, inputText, checkbox);
    }
    // With the text field present but the check box absent, id still holds R.id.checkbox, so the
    // message ends with :id/checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
