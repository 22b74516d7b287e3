/*
 * Inflates item_photo and binds the same four IDs that ItemRoundedImageBinding reads from
 * item_audio: iv_more, iv_photo, tv_file_name and tv_time, under a ConstraintLayout root. inflate
 * ends in bind. bind fails fast with a NullPointerException naming the first ID it cannot find,
 * and otherwise hands the views to the constructor.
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

public final class ItemRoundedPhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RoundedImageView thumbnailImage;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Here the subtitle text comes before the title, unlike the order bind finds them in. Both are
   * AppCompatTextView, so reversed arguments compile and put the tv_time view in titleText.
   */
  public ItemRoundedPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull RoundedImageView thumbnailImage,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.thumbnailImage = thumbnailImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoundedPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoundedPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the row's root. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoundedPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_more;
      AppCompatImageView iconView = ViewBindings.findChildViewById(id, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      RoundedImageView thumbnailImage = ViewBindings.findChildViewById(id, rootView);
      if (thumbnailImage == null) {
        break missingId;
      }

      // titleText is found before subtitleText, so a layout missing both reports id/tv_file_name.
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

      // subtitleText, found under tv_time, is passed before titleText, found under tv_file_name,
      // to match the constructor's order.
      return new ItemRoundedPhotoBinding((ConstraintLayout) rootView, iconView, thumbnailImage, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
