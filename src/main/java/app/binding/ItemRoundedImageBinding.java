/*
 * Inflates item_audio and holds its ConstraintLayout root, an icon, a rounded image and two text
 * lines. bind finds iv_more, iv_photo, tv_file_name and tv_time in that order and stops at the
 * first one absent with a NullPointerException naming it. Otherwise it passes the four views and
 * the cast root to the constructor, which stores them unchanged.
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

import com.dalvato.castto.tv.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRoundedImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * icon comes before avatar, and title before subtitle. The two text views share a type, so
   * swapping them compiles silently.
   */
  public ItemRoundedImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull RoundedImageView avatarImage,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoundedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoundedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the row's own root, which it must be able to cast
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_audio, parent, false);
    // A true attachToParent needs a non-null parent to add the row to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoundedImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs map to fields as follows: iv_more to imageView, iv_photo to avatarImage, tv_file_name
      // to titleText and tv_time to subtitleText. Renaming an ID in the layout means changing its
      // lookup here.
      id = R.id.iv_more;
      AppCompatImageView imageView = ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      // iv_photo must hold a RoundedImageView or a subclass, or this assignment throws
      // ClassCastException.
      RoundedImageView avatarImage = ViewBindings.findChildViewById(id, rootView);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      AppCompatTextView titleText = ViewBindings.findChildViewById(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(id, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      // The arguments follow the constructor's icon, avatar, title, subtitle order, which is also
      // the order the views were found in.
      return new ItemRoundedImageBinding((ConstraintLayout) rootView, imageView, avatarImage, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
