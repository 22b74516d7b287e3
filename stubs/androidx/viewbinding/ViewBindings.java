// Stand-in for androidx.databinding:viewbinding (not served here): its ViewBindings helper, which
// generated bindings use to find a child view by id. Takes (id, rootView), as the app calls it.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public class ViewBindings {
  private ViewBindings() {}

  /** Like rootView.findViewById(id), but looks only below the root, not at the root itself. */
  @Nullable
  public static <T extends View> T findChildViewById(@IdRes int id, View rootView) {
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    final ViewGroup rootViewGroup = (ViewGroup) rootView;
    final int childCount = rootViewGroup.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final T view = rootViewGroup.getChildAt(i).findViewById(id);
      if (view != null) {
        return view;
      }
    }
    return null;
  }
}
