/*
 * Wraps one inflated layout_item_file row and exposes its thumbnail, title, subtitle and action
 * icon. Inflation goes through bind, which checks the four ids in a fixed order and builds the
 * binding only when every one is present. Otherwise it throws a NullPointerException naming the
 * first missing id. The final fields keep each binding paired with one row, and the caller fills
 * those views directly.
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
 * Binding for layout_item_file, one recent, favourite or playlist row: thumbnail, title,
 * subtitle and the action icon.
 */
public final class LayoutItemFileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * thumbnailImage and iconView are both AppCompatImageView, so only their ids and constructor
   * positions tell them apart.
   */
  @NonNull
  public final AppCompatImageView thumbnailImage;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Shares a type with titleText; swapping the two in the constructor would still compile.
   */
  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView iconView;

  /**
   * Arguments are stored as given; bind is the caller that makes sure none is null.
   */
  public LayoutItemFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView thumbnailImage, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatImageView iconView) {
    this.rootView = rootView;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates layout_item_file with parent's layout params; attachToParent adds the root to parent.
   */
  @NonNull
  public static LayoutItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the row stays the root returned and searched; attaching
    // happens below when asked.
    View root = inflater.inflate(R.layout.layout_item_file, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFileBinding bind(@NonNull View rootView) {
    // Lookups run in this order; the first missing view breaks out with id still holding its ID.
    int id;
    missingId: {
      id = R.id.thumbnail_image;
      // The found view is cast to AppCompatImageView, so a different class under this id throws
      // ClassCastException.
      AppCompatImageView thumbnailImage = ViewBindings.findChildViewById(id, rootView);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(id, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(id, rootView);
      if (iconView == null) {
        break missingId;
      }

      // Throws ClassCastException when the row root is not a ConstraintLayout.
      return new LayoutItemFileBinding((ConstraintLayout) rootView, thumbnailImage, titleText,
          subtitleText, iconView);
    }
    // A row missing subtitle_text is reported by that resource name, and icon_view is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
