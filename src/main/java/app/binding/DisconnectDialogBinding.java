/*
 * Wraps an inflated dialog_disconnect_device view tree and gives typed references to its no
 * button, yes button and name text. Both inflate overloads end in bind, and a caller holding an
 * already inflated root can call bind directly. The constructor sets every field once, so a
 * binding stays tied to the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

/**
 * Binding for dialog_disconnect_device: name holds the connected TV's name.
 */
public final class DisconnectDialogBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot hands back exactly this
   * reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final AppCompatTextView name;

  public DisconnectDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNo,
      @NonNull TextView btnYes, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.name = name;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DisconnectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-supplied layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates dialog_disconnect_device with parent's layout params; attachToParent adds the root to parent.
   */
  @NonNull
  public static DisconnectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the result is the inflated root itself;
    // passing true would make it return parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_disconnect_device, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since a null one throws
      // NullPointerException here after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisconnectDialogBinding bind(@NonNull View rootView) {
    // Lookups run in this order; the first missing view breaks out with id still holding its ID.
    int id;
    missingId: {
      id = R.id.btn_no;
      // The found view is cast to the local's type, so a view with this id but another class
      // throws ClassCastException rather than breaking out.
      TextView btnNo = ViewBindings.findChildViewById(id, rootView);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      TextView btnYes = ViewBindings.findChildViewById(id, rootView);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(id, rootView);
      if (name == null) {
        break missingId;
      }

      // txt_content must exist but is not kept.
      id = R.id.txt_content;
      AppCompatTextView txtContent = ViewBindings.findChildViewById(id, rootView);
      if (txtContent == null) {
        break missingId;
      }

      // The cast runs only after all four ids are found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new DisconnectDialogBinding((ConstraintLayout) rootView, btnNo, btnYes, name);
    }
    // getResourceName returns the package:type/entry form, so a missing yes button is reported as
    // the package name followed by :id/btn_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
