/*
 * Gives typed access to the six named views of activity_one_drive under a LinearLayout root.
 * inflate builds the tree, and bind finds each view by id in declaration order. bind builds the
 * binding only when all six exist; the first missing one ends the search in a NullPointerException
 * that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for activity_one_drive, the folder list that the Drive, Dropbox and OneDrive screens
 * share: the file list under a pull-to-refresh, the empty and progress views, the upload button.
 */
public final class ActivityOneDriveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView emptyView;

  @NonNull
  public final FrameLayout progressView;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Private and called only by bind after every lookup has succeeded, so no field is ever null.
   */
  private ActivityOneDriveBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView emptyView, @NonNull FrameLayout progressView,
      @NonNull FloatingActionButton fab) {
    this.root = root;
    this.toolbar = toolbar;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.progressView = progressView;
    this.fab = fab;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityOneDriveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching, so the returned view is the layout root and gets
    // the parent's layout params. addView then does the attach.
    View root = inflater.inflate(R.layout.activity_one_drive, parent, false);
    // Needs a non-null parent when the flag is true; a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneDriveBinding bind(@NonNull View rootView) {
    // The first view not found ends the lookups; the message names its id.
    int id;
    // Breaking out of the block jumps to the throw below. The return inside is reached only after
    // all six lookups pass.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(id, rootView);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      AppCompatTextView emptyView = ViewBindings.findChildViewById(id, rootView);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      FrameLayout progressView = ViewBindings.findChildViewById(id, rootView);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.fab;
      // FloatingActionButton comes from the Material library. A plain view under fab fails this
      // generic assignment with ClassCastException.
      FloatingActionButton fab = ViewBindings.findChildViewById(id, rootView);
      if (fab == null) {
        break missingId;
      }

      // The root has to be a LinearLayout; any other top view makes this cast throw.
      return new ActivityOneDriveBinding((LinearLayout) rootView, toolbar, swipeRefresh,
          recyclerView, emptyView, progressView, fab);
    }
    // The value left in id is the one that failed, turned here into its full package:id/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
