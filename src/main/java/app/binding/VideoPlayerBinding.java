package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a video player screen built only through the constructor. videoView is the platform
 * VideoView, and dividerView is typed only as View.
 */
public final class VideoPlayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout adsContainer;
    @NonNull
    public final ConstraintLayout controlsLayout;
    @NonNull
    public final AppCompatImageView prevButton;
    @NonNull
    public final AppCompatImageView playButton;
    @NonNull
    public final AppCompatImageView nextButton;
    @NonNull
    public final AppCompatImageView rewindButton;
    @NonNull
    public final AppCompatImageView fastForwardButton;
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView elapsedText;
    @NonNull
    public final AppCompatTextView durationText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final VideoView videoView;

    /**
     * Five image views share one type, as do the two ConstraintLayouts (root and controlsLayout)
     * and the three text views. Swapping arguments of the same type still compiles but binds the
     * wrong view to the field.
     */
    public VideoPlayerBinding(
            @NonNull ConstraintLayout root,
            @NonNull FrameLayout adsContainer,
            @NonNull ConstraintLayout controlsLayout,
            @NonNull AppCompatImageView prevButton,
            @NonNull AppCompatImageView playButton,
            @NonNull AppCompatImageView nextButton,
            @NonNull AppCompatImageView rewindButton,
            @NonNull AppCompatImageView fastForwardButton,
            @NonNull AppCompatSeekBar seekBar,
            @NonNull View dividerView,
            @NonNull AppCompatTextView elapsedText,
            @NonNull AppCompatTextView durationText,
            @NonNull AppCompatTextView titleText,
            @NonNull VideoView videoView
    ) {
        this.root = root;
        this.adsContainer = adsContainer;
        this.controlsLayout = controlsLayout;
        this.prevButton = prevButton;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.rewindButton = rewindButton;
        this.fastForwardButton = fastForwardButton;
        this.seekBar = seekBar;
        this.dividerView = dividerView;
        this.elapsedText = elapsedText;
        this.durationText = durationText;
        this.titleText = titleText;
        this.videoView = videoView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
