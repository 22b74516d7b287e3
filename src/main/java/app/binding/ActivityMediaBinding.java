/*
 * Inflates the activity_play_media_on_phone layout and holds typed references to its
 * ConstraintLayout root and thirteen child views: a control layout, seven image buttons, a seek
 * bar, three text labels and a VideoView. Both inflate methods end in bind, and bind can also be
 * called on a view the caller already has. bind looks each child up by ID in a fixed order and
 * passes them all to the constructor, which only stores them. The fields are final, so a binding
 * never changes after it is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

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

  /**
   * A framework VideoView found under video_view. It is the last ID checked, so a layout lacking
   * only this view still runs every other lookup before failing.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Seven parameters are AppCompatImageView and three are AppCompatTextView, so a call that swaps
   * two of the same type compiles and binds the wrong view. bind passes them in exactly this
   * declared order.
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

  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent only supplies layout params for the
    // root, and with attach set LayoutInflater would return the parent instead of the layout's own
    // root, which bind needs.
    View root = inflater.inflate(R.layout.activity_play_media_on_phone, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a non-null parent is required, because the root is added to
      // it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaBinding bind(@NonNull View rootView) {
    // Each lookup first writes its ID here, so after a break this variable names the view that was
    // not found.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. The generic result is assigned
      // straight to a typed local, so a view of another class under the ID throws
      // ClassCastException instead of giving null.
      id = R.id.control_layout;
      ConstraintLayout controlLayout = ViewBindings.findChildViewById(id, rootView);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(id, rootView);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.forward_button;
      AppCompatImageView forwardButton = ViewBindings.findChildViewById(id, rootView);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.fullscreen_button;
      AppCompatImageView fullscreenButton = ViewBindings.findChildViewById(id, rootView);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      AppCompatImageView nextButton = ViewBindings.findChildViewById(id, rootView);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pause_button;
      AppCompatImageView pauseButton = ViewBindings.findChildViewById(id, rootView);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.play_button;
      AppCompatImageView playButton = ViewBindings.findChildViewById(id, rootView);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.prev_button;
      AppCompatImageView prevButton = ViewBindings.findChildViewById(id, rootView);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      AppCompatSeekBar progressBar = ViewBindings.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.current_time;
      AppCompatTextView currentTime = ViewBindings.findChildViewById(id, rootView);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.total_time;
      AppCompatTextView totalTime = ViewBindings.findChildViewById(id, rootView);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.txt_file_name_media;
      AppCompatTextView txtFileNameMedia = ViewBindings.findChildViewById(id, rootView);
      if (txtFileNameMedia == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(id, rootView);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast only here, after all thirteen lookups have succeeded, so a root of
      // another type gets past every lookup and then throws ClassCastException.
      return new ActivityMediaBinding((ConstraintLayout) rootView, controlLayout, backIcon, forwardButton, fullscreenButton, nextButton, pauseButton, playButton, prevButton, progressBar, currentTime, totalTime, txtFileNameMedia, videoView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form, so a layout without back_icon produces a message ending in
    // id/back_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
