/*
 * Wraps an inflated activity_file_manager view tree and exposes its two headers, the toolbar and
 * the selection actions bar as typed fields. inflate turns the layout into views and then calls
 * bind, which looks each id up in a fixed order and builds the binding only when all four are
 * present. A missing one ends in a NullPointerException naming that id. The references are final,
 * so any showing or hiding of the headers is done on these same view objects.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

/**
 * Binding for activity_file_manager: the default header, and the selection header (with its
 * toolbar) and actions shown instead of it while files are being selected.
 */
public final class FileManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout defaultHeader;

  /**
   * defaultHeader and selectionHeader are both FrameLayout, so only their ids in bind and their
   * order in the constructor keep them apart.
   */
  @NonNull
  public final FrameLayout selectionHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout selectionActions;

  /**
   * Arguments with the same type can be swapped without a compile error; the order here must match
   * the assignments below.
   */
  public FileManagerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout defaultHeader,
      @NonNull FrameLayout selectionHeader, @NonNull Toolbar toolbar,
      @NonNull LinearLayout selectionActions) {
    this.rootView = rootView;
    this.defaultHeader = defaultHeader;
    this.selectionHeader = selectionHeader;
    this.toolbar = toolbar;
    this.selectionActions = selectionActions;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FileManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout attributes get no parent params to resolve against.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_file_manager with parent's layout params; attachToParent adds the root to parent.
   */
  @NonNull
  public static FileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root stays the inflated view; attaching, when
    // requested, happens one line below.
    View root = inflater.inflate(R.layout.activity_file_manager, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileManagerBinding bind(@NonNull View rootView) {
    // Lookups run in this order; the first missing view breaks out with id still holding its ID.
    int id;
    missingId: {
      id = R.id.default_header;
      FrameLayout defaultHeader = ViewBindings.findChildViewById(id, rootView);
      if (defaultHeader == null) {
        break missingId;
      }

      id = R.id.selection_header;
      FrameLayout selectionHeader = ViewBindings.findChildViewById(id, rootView);
      if (selectionHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Declared as the AndroidX Toolbar, so a view with this id of any other class fails the cast
      // with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.selection_actions;
      LinearLayout selectionActions = ViewBindings.findChildViewById(id, rootView);
      if (selectionActions == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has passed.
      return new FileManagerBinding((LinearLayout) rootView, defaultHeader, selectionHeader,
          toolbar, selectionActions);
    }
    // Only the first missing id is reported; the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
