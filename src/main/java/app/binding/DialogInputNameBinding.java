/*
 * Binds the name-input dialog: inflate builds the layout, and bind finds the title, the text input
 * layout, its edit field and the Cancel and OK texts under the root. The first absent view stops
 * bind with a NullPointerException naming it, so a returned binding has all five. The wrapper
 * layout and the edit field are separate fields, so callers can reach either one directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.dalvato.castto.tv.R;

/**
 * Binding for dialog_input_name: a title, one text field with its hint and error, and two buttons.
 */
public final class DialogInputNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextInputLayout llInputText;

  @NonNull
  public final TextInputEditText edtInput;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvOk;

  /**
   * Public, so callers holding the views can build a binding directly, bypassing bind's checks.
   */
  public DialogInputNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTitle, @NonNull TextInputLayout llInputText,
      @NonNull TextInputEditText edtInput, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvOk) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.llInputText = llInputText;
    this.edtInput = edtInput;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates dialog_input_name with parent's layout params; attachToParent adds the root to parent.
   */
  @NonNull
  public static DialogInputNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_input_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputNameBinding bind(@NonNull View rootView) {
    // Lookups run in this order; the first missing view breaks out with id still holding its ID.
    int id;
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ll_input_text;
      // The generic lookup casts at this assignment, so an ll_input_text that is not a
      // TextInputLayout throws ClassCastException instead of the missing-view message.
      TextInputLayout llInputText = ViewBindings.findChildViewById(id, rootView);
      if (llInputText == null) {
        break missingId;
      }

      // edt_input is looked up from the root, not from llInputText, so it is found wherever it
      // sits under the root.
      id = R.id.edt_input;
      TextInputEditText edtInput = ViewBindings.findChildViewById(id, rootView);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(id, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(id, rootView);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogInputNameBinding((ConstraintLayout) rootView, tvTitle, llInputText,
          edtInput, tvCancel, tvOk);
    }
    // Example: without tv_ok, the first four lookups pass, id holds R.id.tv_ok, and the message
    // ends in id/tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
