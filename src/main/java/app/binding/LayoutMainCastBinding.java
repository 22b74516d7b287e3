/*
 * Binds the cast entry section of the home screen: inflate builds layout_main_cast and passes its
 * root to bind. bind finds the two ConstraintLayout entries and the device-name text, then builds
 * the instance through the private constructor. MainBinding calls bind directly on the view it
 * finds by its enter_cast_layout id, so bind is the entry point for the included copy. All fields
 * are final and set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

/**
 * Binding for layout_main_cast, included in activity_main as enterCastLayout.
 */
public final class LayoutMainCastBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout ctrCast;

  @NonNull
  public final ConstraintLayout ctrMirror;

  @NonNull
  public final AppCompatTextView nameDevice;

  /**
   * Private, so every instance comes from bind after all three lookups have succeeded.
   */
  private LayoutMainCastBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout ctrCast,
      @NonNull ConstraintLayout ctrMirror,
      @NonNull AppCompatTextView nameDevice) {
    this.root = root;
    this.ctrCast = ctrCast;
    this.ctrMirror = ctrMirror;
    this.nameDevice = nameDevice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMainCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while the next line
    // decides whether to attach.
    View root = inflater.inflate(R.layout.layout_main_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainCastBinding bind(@NonNull View rootView) {
    // The first view not found ends the lookups; the message names its id.
    int id;
    missingId: {
      id = R.id.ctr_cast;
      ConstraintLayout ctrCast = ViewBindings.findChildViewById(id, rootView);
      if (ctrCast == null) {
        break missingId;
      }

      id = R.id.ctr_mirror;
      ConstraintLayout ctrMirror = ViewBindings.findChildViewById(id, rootView);
      if (ctrMirror == null) {
        break missingId;
      }

      id = R.id.name_device;
      AppCompatTextView nameDevice = ViewBindings.findChildViewById(id, rootView);
      if (nameDevice == null) {
        break missingId;
      }

      return new LayoutMainCastBinding((LinearLayout) rootView, ctrCast, ctrMirror, nameDevice);
    }
    // Example: if ctr_cast and ctr_mirror are found but name_device is not, id still holds
    // name_device, and the message ends with its full resource name of the form
    // package:id/name_device.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
