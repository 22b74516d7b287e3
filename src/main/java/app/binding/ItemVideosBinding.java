/*
 * Wraps one inflated item_videos row and exposes its thumbnail, file name, time text and more
 * icon. Inflation goes through bind, which looks the four ids up in order and builds the binding
 * only when all are found. The final fields keep the binding tied to that one row.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

/**
 * Binding for item_videos, one video row: thumbnail, file name, duration and size, more button.
 */
public final class ItemVideosBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPhoto;

  /**
   * This id, tv_file_name, also appears in item_web_media; each bind searches only its own root,
   * so the two do not collide.
   */
  @NonNull
  public final AppCompatTextView tvFileName;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * ivPhoto and ivMore share a type, as do tvFileName and tvTime, so the constructor's argument
   * order alone separates them.
   */
  @NonNull
  public final AppCompatImageView ivMore;

  public ItemVideosBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivPhoto,
      @NonNull AppCompatTextView tvFileName, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatImageView ivMore) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvFileName = tvFileName;
    this.tvTime = tvTime;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated with no parent params and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates item_videos with parent's layout params; attachToParent adds the root to parent.
   */
  @NonNull
  public static ItemVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the row itself as the root bind receives.
    View root = inflater.inflate(R.layout.item_videos, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideosBinding bind(@NonNull View rootView) {
    // Lookups run in this order; the first missing view breaks out with id still holding its ID.
    int id;
    missingId: {
      id = R.id.iv_photo;
      // A view with this id of another class throws ClassCastException at this assignment.
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(id, rootView);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      AppCompatTextView tvFileName = ViewBindings.findChildViewById(id, rootView);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(id, rootView);
      if (ivMore == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemVideosBinding((ConstraintLayout) rootView, ivPhoto, tvFileName, tvTime,
          ivMore);
    }
    // When only iv_more is missing, the message ends with :id/iv_more after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
