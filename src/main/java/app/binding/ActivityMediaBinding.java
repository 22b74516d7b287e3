package app.binding;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Typed references to the media screen's views. All fields are final, so a binding always refers
 * to the views it was built with.
 */
public final class ActivityMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final AppCompatTextView currentTime;

  @NonNull
  public final AppCompatImageView forwardButton;

  @NonNull
  public final AppCompatImageView fullscreenButton;

  @NonNull
  public final AppCompatImageView nextButton;

  @NonNull
  public final AppCompatImageView pauseButton;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final AppCompatImageView prevButton;

  @NonNull
  public final AppCompatSeekBar progressBar;

  @NonNull
  public final AppCompatTextView totalTime;

  @NonNull
  public final AppCompatTextView txtFileNameMedia;

  @NonNull
  public final VideoView videoView;

  /**
   * Parameter order differs from field order: controlLayout is second, backIcon third, and
   * currentTime comes after progressBar. Seven image views and three text views share types, so a
   * misordered call compiles but binds the wrong view.
   */
  public ActivityMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout controlLayout, @NonNull AppCompatImageView backIcon,
      @NonNull AppCompatImageView forwardButton, @NonNull AppCompatImageView fullscreenButton,
      @NonNull AppCompatImageView nextButton, @NonNull AppCompatImageView pauseButton,
      @NonNull AppCompatImageView playButton, @NonNull AppCompatImageView prevButton,
      @NonNull AppCompatSeekBar progressBar, @NonNull AppCompatTextView currentTime,
      @NonNull AppCompatTextView totalTime, @NonNull AppCompatTextView txtFileNameMedia,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.controlLayout = controlLayout;
    this.backIcon = backIcon;
    this.currentTime = currentTime;
    this.forwardButton = forwardButton;
    this.fullscreenButton = fullscreenButton;
    this.nextButton = nextButton;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.prevButton = prevButton;
    this.progressBar = progressBar;
    this.totalTime = totalTime;
    this.txtFileNameMedia = txtFileNameMedia;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
