/*
 * Gives typed access to the five named views of activity_show_image and its LinearLayout root.
 * inflate builds the tree, and bind finds each view by id in a fixed order. A full set becomes a
 * binding through the private constructor, while the first missing id ends the search in a
 * NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

/**
 * Binding for activity_show_image: the image shown, the strip of images and the banner.
 */
public final class ActivityShowImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout bannerAll;

  /**
   * A ConstraintLayout here, whereas contentLayout in ActivityDevicesBinding is a LinearLayout;
   * the same name has a different type on each screen.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView icBack;

  /**
   * icBack and imageView share a type, so only their ids tell them apart in bind.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityShowImageBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout bannerAll,
      @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView icBack,
      @NonNull AppCompatImageView imageView,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.bannerAll = bannerAll;
    this.contentLayout = contentLayout;
    this.icBack = icBack;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root, which is what bind needs. addView attaches it
    // only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_show_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowImageBinding bind(@NonNull View rootView) {
    // The first view not found ends the lookups; the message names its id.
    int id;
    // Each break jumps past the return to the throw, carrying the failed id. With image_view
    // missing, recycler_view is never looked up.
    missingId: {
      id = R.id.banner_all;
      FrameLayout bannerAll = ViewBindings.findChildViewById(id, rootView);
      if (bannerAll == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ic_back;
      AppCompatImageView icBack = ViewBindings.findChildViewById(id, rootView);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast throws if the layout's top view is not a LinearLayout.
      return new ActivityShowImageBinding((LinearLayout) rootView, bannerAll, contentLayout, icBack,
          imageView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
