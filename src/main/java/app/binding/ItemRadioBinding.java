package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

/**
 * List item binding with an avatar, a radio button, a tick icon and a title.
 */
public final class ItemRadioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final AppCompatRadioButton radio;

  @NonNull
  public final AppCompatImageView tick;

  @NonNull
  public final AppCompatTextView title;

  /**
   * tick comes before avatar and radio, unlike the field order. Each parameter has a distinct
   * type, so a misordered call fails to compile.
   */
  public ItemRadioBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView tick,
      @NonNull CircleImageView avatar, @NonNull AppCompatRadioButton radio,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.radio = radio;
    this.tick = tick;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
