/*
 * Gives typed access to the switch and the continue text of activity_permission, under a
 * LinearLayout root. inflate builds the tree and bind finds both views by id. bind returns a
 * binding only when both exist, and otherwise throws with the missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

/**
 * Binding for activity_permission: the media-access switch and the continue button.
 */
public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SwitchCompat swPermission;

  @NonNull
  public final AppCompatTextView tvContinue;

  /**
   * Private; bind is the only caller and passes two views it has already found.
   */
  private ActivityPermissionBinding(@NonNull LinearLayout root, @NonNull SwitchCompat swPermission,
      @NonNull AppCompatTextView tvContinue) {
    this.root = root;
    this.swPermission = swPermission;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the return value. The flag then decides
    // whether addView attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // The first view not found ends the lookups; the message names its id.
    int id;
    missingId: {
      id = R.id.sw_permission;
      // If the layout lacks sw_permission, tv_continue is never searched and the message names
      // sw_permission.
      SwitchCompat swPermission = ViewBindings.findChildViewById(id, rootView);
      if (swPermission == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      AppCompatTextView tvContinue = ViewBindings.findChildViewById(id, rootView);
      if (tvContinue == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityPermissionBinding((LinearLayout) rootView, swPermission, tvContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
