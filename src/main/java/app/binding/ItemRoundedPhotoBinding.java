package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Photo list item binding: rounded photo, overflow icon, and title and subtitle lines.
 */
public final class ItemRoundedPhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconMore;

  @NonNull
  public final RoundedImageView imagePhoto;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * subtitle precedes title. Both are AppCompatTextView, so a swap compiles and shows the texts in
   * each other's places.
   */
  public ItemRoundedPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconMore, @NonNull RoundedImageView imagePhoto,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.iconMore = iconMore;
    this.imagePhoto = imagePhoto;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
