/*
 * Resolves every control of the remote audio player screen in a single bind call. inflate builds
 * activity_play_audio and hands its root to bind, which looks up twenty-one views in alphabetical
 * id order and passes them to the private constructor. The binding keeps no state beyond these
 * final references, so binding the same root again yields a second instance that refers to the
 * same views.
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
 * Binding for activity_play_audio, the remote audio player. btnMute is the layout around
 * ivMute and tvMute.
 */
public final class PlayAudioBinding implements ViewBinding {
  /**
   * Typed LinearLayout and filled by the cast in bind, so the layout's top-level element must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnConnect;

  /**
   * A LinearLayout rather than an AppCompatImageView like the other btn fields, so code that
   * treats every btn field as an image view will not compile here.
   */
  @NonNull
  public final LinearLayout btnMute;

  @NonNull
  public final AppCompatImageView btnNext;

  @NonNull
  public final AppCompatImageView btnPlayPause;

  @NonNull
  public final AppCompatImageView btnPlaylist;

  @NonNull
  public final AppCompatImageView btnPrevious;

  @NonNull
  public final AppCompatImageView btnRepeat;

  @NonNull
  public final AppCompatImageView btnStop;

  @NonNull
  public final AppCompatImageView btnVolumeDown;

  @NonNull
  public final AppCompatImageView btnVolumeUp;

  @NonNull
  public final AppCompatImageView icCasting;

  @NonNull
  public final AppCompatImageView ivMute;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final LinearLayout layoutControls;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * AppCompatSeekBar extends the platform SeekBar, so SeekBar listeners and progress methods apply
   * to it.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvMute;

  @NonNull
  public final AppCompatTextView tvPosition;

  @NonNull
  public final AppCompatTextView tvSongName;

  /**
   * Twenty-two parameters: the root first, then the views in bind's lookup order. Most share
   * AppCompatImageView or AppCompatTextView as their type, so an argument swap in bind compiles
   * and binds the wrong view.
   */
  private PlayAudioBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatImageView btnConnect,
      @NonNull LinearLayout btnMute,
      @NonNull AppCompatImageView btnNext,
      @NonNull AppCompatImageView btnPlayPause,
      @NonNull AppCompatImageView btnPlaylist,
      @NonNull AppCompatImageView btnPrevious,
      @NonNull AppCompatImageView btnRepeat,
      @NonNull AppCompatImageView btnStop,
      @NonNull AppCompatImageView btnVolumeDown,
      @NonNull AppCompatImageView btnVolumeUp,
      @NonNull AppCompatImageView icCasting,
      @NonNull AppCompatImageView ivMute,
      @NonNull FrameLayout layoutAds,
      @NonNull LinearLayout layoutControls,
      @NonNull ConstraintLayout layoutHeader,
      @NonNull AppCompatSeekBar seekBar,
      @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvMute,
      @NonNull AppCompatTextView tvPosition,
      @NonNull AppCompatTextView tvSongName) {
    // Plain assignments into final fields, so the references never change after construction.
    this.root = root;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnMute = btnMute;
    this.btnNext = btnNext;
    this.btnPlayPause = btnPlayPause;
    this.btnPlaylist = btnPlaylist;
    this.btnPrevious = btnPrevious;
    this.btnRepeat = btnRepeat;
    this.btnStop = btnStop;
    this.btnVolumeDown = btnVolumeDown;
    this.btnVolumeUp = btnVolumeUp;
    this.icCasting = icCasting;
    this.ivMute = ivMute;
    this.layoutAds = layoutAds;
    this.layoutControls = layoutControls;
    this.layoutHeader = layoutHeader;
    this.seekBar = seekBar;
    this.tvDuration = tvDuration;
    this.tvMute = tvMute;
    this.tvPosition = tvPosition;
    this.tvSongName = tvSongName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /**
   * Delegates with a null parent and no attach, so the root gets no parent-derived layout params.
   */
  @NonNull
  public static PlayAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_play_audio, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root that is already inflated and neither inflates nor attaches anything.
   */
  @NonNull
  public static PlayAudioBinding bind(@NonNull View rootView) {
    // The first view not found ends the lookups; the message names its id.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming exactly the view that
    // was not found. Moving an assignment after its lookup would make the message name the
    // previous view.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(id, rootView);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      AppCompatImageView btnConnect = ViewBindings.findChildViewById(id, rootView);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_mute;
      // The generic lookup result is cast to LinearLayout at this assignment, so a btn_mute
      // element of another class fails here with ClassCastException.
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

      id = R.id.btn_playlist;
      AppCompatImageView btnPlaylist = ViewBindings.findChildViewById(id, rootView);
      if (btnPlaylist == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      AppCompatImageView btnPrevious = ViewBindings.findChildViewById(id, rootView);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_repeat;
      AppCompatImageView btnRepeat = ViewBindings.findChildViewById(id, rootView);
      if (btnRepeat == null) {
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

      // Looked up separately from btnMute even though it sits inside that layout, so a listener on
      // btnMute and a change to ivMute act on different views.
      id = R.id.iv_mute;
      AppCompatImageView ivMute = ViewBindings.findChildViewById(id, rootView);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      FrameLayout layoutAds = ViewBindings.findChildViewById(id, rootView);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layout_controls;
      LinearLayout layoutControls = ViewBindings.findChildViewById(id, rootView);
      if (layoutControls == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(id, rootView);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(id, rootView);
      if (seekBar == null) {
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

      id = R.id.tv_position;
      AppCompatTextView tvPosition = ViewBindings.findChildViewById(id, rootView);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      AppCompatTextView tvSongName = ViewBindings.findChildViewById(id, rootView);
      if (tvSongName == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the root cast throws ClassCastException
      // if the layout's top element is not a LinearLayout.
      return new PlayAudioBinding((LinearLayout) rootView, btnBack, btnConnect, btnMute, btnNext,
          btnPlayPause, btnPlaylist, btnPrevious, btnRepeat, btnStop, btnVolumeDown, btnVolumeUp,
          icCasting, ivMute, layoutAds, layoutControls, layoutHeader, seekBar, tvDuration, tvMute,
          tvPosition, tvSongName);
    }
    // Example: if every lookup through tv_position succeeds and tv_song_name is missing, id holds
    // tv_song_name, and the message ends with its name of the form package:id/tv_song_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
