/*
 * Gives typed access to the controls of activity_play_video: the transport and volume buttons, the
 * seek bar with its two time labels, the mute group, the title, the toolbar and the ad container.
 * inflate builds the tree and passes it to bind, which looks up twenty-one ids one after another.
 * The first missing id ends the search and is named in a NullPointerException; only a full set
 * reaches the private constructor. Each field then points into that one tree for the binding's
 * lifetime.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

/**
 * Binding for activity_play_video, the remote video player. btnMute is the layout around
 * imgMute and tvMute.
 */
public final class ActivityPlayVideoBinding implements ViewBinding {
  /**
   * The top view of the layout, taken from bind's argument rather than found by id, and returned
   * by getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnForward;

  @NonNull
  public final LinearLayout btnMute;

  @NonNull
  public final AppCompatImageView btnNext;

  /**
   * One view serves both states. The binding holds no play state, so swapping its image is left to
   * the caller.
   */
  @NonNull
  public final AppCompatImageView btnPlayPause;

  @NonNull
  public final AppCompatImageView btnPrevious;

  @NonNull
  public final AppCompatImageView btnReplay;

  @NonNull
  public final AppCompatImageView btnRewind;

  @NonNull
  public final AppCompatImageView btnStop;

  @NonNull
  public final AppCompatImageView btnVolumeDown;

  @NonNull
  public final AppCompatImageView btnVolumeUp;

  @NonNull
  public final AppCompatImageView icCasting;

  @NonNull
  public final AppCompatImageView imgMute;

  @NonNull
  public final LinearLayout layoutControls;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  /**
   * The AppCompat seek bar; its range and progress are not set here, only found.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatTextView tvCurrentTime;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvMute;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, and the argument order must match the call in bind. Many parameters share the type
   * AppCompatImageView, so a swap still compiles yet binds the wrong button.
   */
  private ActivityPlayVideoBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout adContainer,
      @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatImageView btnForward,
      @NonNull LinearLayout btnMute,
      @NonNull AppCompatImageView btnNext,
      @NonNull AppCompatImageView btnPlayPause,
      @NonNull AppCompatImageView btnPrevious,
      @NonNull AppCompatImageView btnReplay,
      @NonNull AppCompatImageView btnRewind,
      @NonNull AppCompatImageView btnStop,
      @NonNull AppCompatImageView btnVolumeDown,
      @NonNull AppCompatImageView btnVolumeUp,
      @NonNull AppCompatImageView icCasting,
      @NonNull AppCompatImageView imgMute,
      @NonNull LinearLayout layoutControls,
      @NonNull ConstraintLayout layoutToolbar,
      @NonNull AppCompatSeekBar seekBar,
      @NonNull AppCompatTextView tvCurrentTime,
      @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvMute,
      @NonNull AppCompatTextView tvTitle) {
    this.root = root;
    this.adContainer = adContainer;
    this.btnBack = btnBack;
    this.btnForward = btnForward;
    this.btnMute = btnMute;
    this.btnNext = btnNext;
    this.btnPlayPause = btnPlayPause;
    this.btnPrevious = btnPrevious;
    this.btnReplay = btnReplay;
    this.btnRewind = btnRewind;
    this.btnStop = btnStop;
    this.btnVolumeDown = btnVolumeDown;
    this.btnVolumeUp = btnVolumeUp;
    this.icCasting = icCasting;
    this.imgMute = imgMute;
    this.layoutControls = layoutControls;
    this.layoutToolbar = layoutToolbar;
    this.seekBar = seekBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDuration = tvDuration;
    this.tvMute = tvMute;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of parent. Attaching, when asked, is
    // done by addView below.
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
    // The first view not found ends the lookups; the message names its id.
    int id;
    // Breaking out of this block reaches the throw after it, with id holding the lookup that
    // failed. The return inside runs only when all twenty-one views were found.
    missingId: {
      // Lookups follow alphabetical id order, so with ad_container and tv_title both absent, the
      // message names only ad_container.
      id = R.id.ad_container;
      // The generic lookup takes its type from the declaration. A different view type under this
      // id throws ClassCastException rather than returning null.
      FrameLayout adContainer = ViewBindings.findChildViewById(id, rootView);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(id, rootView);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_forward;
      AppCompatImageView btnForward = ViewBindings.findChildViewById(id, rootView);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btn_mute;
      // Unlike the other btn_ ids, this one must be a LinearLayout, or the assignment throws.
      LinearLayout btnMute = ViewBindings.findChildViewById(id, rootView);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatImageView btnNext = ViewBindings.findChildViewById(id, rootView);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      AppCompatImageView btnPlayPause = ViewBindings.findChildViewById(id, rootView);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      AppCompatImageView btnPrevious = ViewBindings.findChildViewById(id, rootView);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_replay;
      AppCompatImageView btnReplay = ViewBindings.findChildViewById(id, rootView);
      if (btnReplay == null) {
        break missingId;
      }

      id = R.id.btn_rewind;
      AppCompatImageView btnRewind = ViewBindings.findChildViewById(id, rootView);
      if (btnRewind == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      AppCompatImageView btnStop = ViewBindings.findChildViewById(id, rootView);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.btn_volume_down;
      AppCompatImageView btnVolumeDown = ViewBindings.findChildViewById(id, rootView);
      if (btnVolumeDown == null) {
        break missingId;
      }

      id = R.id.btn_volume_up;
      AppCompatImageView btnVolumeUp = ViewBindings.findChildViewById(id, rootView);
      if (btnVolumeUp == null) {
        break missingId;
      }

      id = R.id.ic_casting;
      AppCompatImageView icCasting = ViewBindings.findChildViewById(id, rootView);
      if (icCasting == null) {
        break missingId;
      }

      id = R.id.img_mute;
      AppCompatImageView imgMute = ViewBindings.findChildViewById(id, rootView);
      if (imgMute == null) {
        break missingId;
      }

      id = R.id.layout_controls;
      LinearLayout layoutControls = ViewBindings.findChildViewById(id, rootView);
      if (layoutControls == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(id, rootView);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(id, rootView);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      AppCompatTextView tvCurrentTime = ViewBindings.findChildViewById(id, rootView);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(id, rootView);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_mute;
      AppCompatTextView tvMute = ViewBindings.findChildViewById(id, rootView);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's top view is not a
      // LinearLayout.
      return new ActivityPlayVideoBinding((LinearLayout) rootView, adContainer, btnBack, btnForward,
          btnMute, btnNext, btnPlayPause, btnPrevious, btnReplay, btnRewind, btnStop, btnVolumeDown,
          btnVolumeUp, icCasting, imgMute, layoutControls, layoutToolbar, seekBar, tvCurrentTime,
          tvDuration, tvMute, tvTitle);
    }
    // getResourceName turns the failed id into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
