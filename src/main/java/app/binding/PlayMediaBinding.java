/*
 * Binds activity_play_media, the largest layout in this package, into typed view fields plus its
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks up each
 * required id in a fixed order, casts it to its widget class, and stops at the first missing id by
 * throwing from missingId. Some views found are checked for presence and then dropped. The rest
 * are passed by position to the constructor, which stores them without further checks.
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

import com.dalvato.castto.tv.R;

import androidx.viewbinding.ViewBindings;

public final class PlayMediaBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * A LinearLayout here, while ActivityRecentBinding and ContentListBinding cast content_layout
     * to ConstraintLayout, so each layout decides this view's class.
     */
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Holds the view found by fr_ads.
     */
    @NonNull
    public final FrameLayout adsContainer;
    @NonNull
    public final AppCompatImageView backIcon;
    /**
     * The name matches the ic_casting id, while most other icons here are stored under names
     * ending in Icon.
     */
    @NonNull
    public final AppCompatImageView icCasting;
    @NonNull
    public final AppCompatImageView downIcon;
    @NonNull
    public final AppCompatImageView fastForwardIcon;
    @NonNull
    public final AppCompatImageView muteIcon;
    @NonNull
    public final AppCompatImageView nextIcon;
    @NonNull
    public final AppCompatImageView playIcon;
    @NonNull
    public final AppCompatImageView previousIcon;
    @NonNull
    public final AppCompatImageView rewindIcon;
    @NonNull
    public final AppCompatImageView upIcon;
    /**
     * modeLayout, muteLayout, queueLayout and stopLayout hold layout_mode, layout_mute,
     * layout_queue and layout_stop. The ic_mode, ic_queue and ic_stop icons beside them are found
     * but not kept.
     */
    @NonNull
    public final ConstraintLayout modeLayout;
    @NonNull
    public final ConstraintLayout muteLayout;
    @NonNull
    public final ConstraintLayout queueLayout;
    @NonNull
    public final ConstraintLayout stopLayout;
    /**
     * Holds seekbar_controller.
     */
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final AppCompatTextView durationText;
    @NonNull
    public final AppCompatTextView muteText;
    @NonNull
    public final AppCompatTextView realtimeText;
    /**
     * Holds txt_title.
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Ten image views, five ConstraintLayouts counting root, and four text views share their
     * types. A swap among them compiles but binds the wrong view, so the order here must match the
     * call at the end of bind.
     */
    public PlayMediaBinding(
            @NonNull ConstraintLayout root,
            @NonNull LinearLayout contentLayout,
            @NonNull FrameLayout adsContainer,
            @NonNull AppCompatImageView backIcon,
            @NonNull AppCompatImageView icCasting,
            @NonNull AppCompatImageView downIcon,
            @NonNull AppCompatImageView fastForwardIcon,
            @NonNull AppCompatImageView muteIcon,
            @NonNull AppCompatImageView nextIcon,
            @NonNull AppCompatImageView playIcon,
            @NonNull AppCompatImageView previousIcon,
            @NonNull AppCompatImageView rewindIcon,
            @NonNull AppCompatImageView upIcon,
            @NonNull ConstraintLayout modeLayout,
            @NonNull ConstraintLayout muteLayout,
            @NonNull ConstraintLayout queueLayout,
            @NonNull ConstraintLayout stopLayout,
            @NonNull AppCompatSeekBar seekBar,
            @NonNull AppCompatTextView durationText,
            @NonNull AppCompatTextView muteText,
            @NonNull AppCompatTextView realtimeText,
            @NonNull AppCompatTextView titleText
    ) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.adsContainer = adsContainer;
        this.backIcon = backIcon;
        this.icCasting = icCasting;
        this.downIcon = downIcon;
        this.fastForwardIcon = fastForwardIcon;
        this.muteIcon = muteIcon;
        this.nextIcon = nextIcon;
        this.playIcon = playIcon;
        this.previousIcon = previousIcon;
        this.rewindIcon = rewindIcon;
        this.upIcon = upIcon;
        this.modeLayout = modeLayout;
        this.muteLayout = muteLayout;
        this.queueLayout = queueLayout;
        this.stopLayout = stopLayout;
        this.seekBar = seekBar;
        this.durationText = durationText;
        this.muteText = muteText;
        this.realtimeText = realtimeText;
        this.titleText = titleText;
    }

    /**
     * Inflates activity_play_media with no parent and attachToRoot false, so the root's layout
     * params are not resolved against a parent and the caller must attach getRoot() itself.
     */
    @NonNull
    public static PlayMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayMediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's root rather than parent,
        // which is the view bind casts.
        View root = inflater.inflate(R.layout.activity_play_media, parent, false);
        // attachToParent true requires a non-null parent, and bind runs only after the root has
        // been added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * There are 29 lookups, run in order. The first null result ends binding with an exception
     * naming that id, so later missing ids are not reported.
     */
    @NonNull
    public static PlayMediaBinding bind(@NonNull View root) {
        // Reused for each lookup so that missingId reports the id that failed.
        int id;

        id = R.id.content_layout;
        // A null result means the id is absent. A view of a different class is found and then
        // fails the cast with ClassCastException.
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, root);
        if (contentLayout == null) {
            return missingId(root, id);
        }

        id = R.id.fr_ads;
        FrameLayout adsContainer = (FrameLayout) ViewBindings.findChildViewById(id, root);
        if (adsContainer == null) {
            return missingId(root, id);
        }

        id = R.id.ic_back;
        AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (backIcon == null) {
            return missingId(root, id);
        }

        id = R.id.ic_casting;
        AppCompatImageView icCasting = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (icCasting == null) {
            return missingId(root, id);
        }

        id = R.id.ic_down;
        AppCompatImageView downIcon = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (downIcon == null) {
            return missingId(root, id);
        }

        id = R.id.ic_fast_forward;
        AppCompatImageView fastForwardIcon = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (fastForwardIcon == null) {
            return missingId(root, id);
        }

        id = R.id.ic_mode;
        // ic_mode must exist, but modeIcon is not stored; only layout_mode reaches the binding.
        AppCompatImageView modeIcon = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (modeIcon == null) {
            return missingId(root, id);
        }

        id = R.id.ic_mute;
        AppCompatImageView muteIcon = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (muteIcon == null) {
            return missingId(root, id);
        }

        id = R.id.ic_next;
        AppCompatImageView nextIcon = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (nextIcon == null) {
            return missingId(root, id);
        }

        id = R.id.ic_play;
        AppCompatImageView playIcon = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (playIcon == null) {
            return missingId(root, id);
        }

        id = R.id.ic_previous;
        AppCompatImageView previousIcon = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (previousIcon == null) {
            return missingId(root, id);
        }

        id = R.id.ic_queue;
        // ic_queue is required but not stored.
        AppCompatImageView queueIcon = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (queueIcon == null) {
            return missingId(root, id);
        }

        id = R.id.ic_rewind;
        AppCompatImageView rewindIcon = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (rewindIcon == null) {
            return missingId(root, id);
        }

        id = R.id.ic_stop;
        // ic_stop is required but not stored.
        AppCompatImageView stopIcon = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (stopIcon == null) {
            return missingId(root, id);
        }

        id = R.id.ic_up;
        AppCompatImageView upIcon = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (upIcon == null) {
            return missingId(root, id);
        }

        id = R.id.ic_volume;
        // ic_volume, layout_volume, txt_value_volume and txt_volume must all be present, yet none
        // of them is passed to the constructor.
        AppCompatImageView volumeIcon = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (volumeIcon == null) {
            return missingId(root, id);
        }

        id = R.id.layout_mode;
        ConstraintLayout layoutMode = (ConstraintLayout) ViewBindings.findChildViewById(id, root);
        if (layoutMode == null) {
            return missingId(root, id);
        }

        id = R.id.layout_mute;
        ConstraintLayout layoutMute = (ConstraintLayout) ViewBindings.findChildViewById(id, root);
        if (layoutMute == null) {
            return missingId(root, id);
        }

        id = R.id.layout_queue;
        ConstraintLayout layoutQueue = (ConstraintLayout) ViewBindings.findChildViewById(id, root);
        if (layoutQueue == null) {
            return missingId(root, id);
        }

        id = R.id.layout_stop;
        ConstraintLayout layoutStop = (ConstraintLayout) ViewBindings.findChildViewById(id, root);
        if (layoutStop == null) {
            return missingId(root, id);
        }

        id = R.id.layout_title;
        // layout_title is required but not stored.
        ConstraintLayout layoutTitle = (ConstraintLayout) ViewBindings.findChildViewById(id, root);
        if (layoutTitle == null) {
            return missingId(root, id);
        }

        id = R.id.layout_volume;
        ConstraintLayout volumeLayout = (ConstraintLayout) ViewBindings.findChildViewById(id, root);
        if (volumeLayout == null) {
            return missingId(root, id);
        }

        id = R.id.seekbar_controller;
        // The view inflated for seekbar_controller must be an AppCompatSeekBar or a subclass for
        // this cast to pass.
        AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(id, root);
        if (seekBar == null) {
            return missingId(root, id);
        }

        id = R.id.txt_duration;
        AppCompatTextView durationText = (AppCompatTextView) ViewBindings.findChildViewById(id, root);
        if (durationText == null) {
            return missingId(root, id);
        }

        id = R.id.txt_mute;
        AppCompatTextView muteText = (AppCompatTextView) ViewBindings.findChildViewById(id, root);
        if (muteText == null) {
            return missingId(root, id);
        }

        id = R.id.txt_realtime;
        AppCompatTextView realtimeText = (AppCompatTextView) ViewBindings.findChildViewById(id, root);
        if (realtimeText == null) {
            return missingId(root, id);
        }

        id = R.id.txt_title;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(id, root);
        if (titleText == null) {
            return missingId(root, id);
        }

        id = R.id.txt_value_volume;
        AppCompatTextView valueVolumeText = (AppCompatTextView) ViewBindings.findChildViewById(id, root);
        if (valueVolumeText == null) {
            return missingId(root, id);
        }

        id = R.id.txt_volume;
        AppCompatTextView volumeText = (AppCompatTextView) ViewBindings.findChildViewById(id, root);
        if (volumeText == null) {
            return missingId(root, id);
        }

        // Arguments run in the constructor's parameter order, not lookup order. For example,
        // layoutMode, layoutMute, layoutQueue and layoutStop land in modeLayout, muteLayout,
        // queueLayout and stopLayout. The root is cast last.
        return new PlayMediaBinding(
                (ConstraintLayout) root,
                contentLayout,
                adsContainer,
                backIcon,
                icCasting,
                downIcon,
                fastForwardIcon,
                muteIcon,
                nextIcon,
                playIcon,
                previousIcon,
                rewindIcon,
                upIcon,
                layoutMode,
                layoutMute,
                layoutQueue,
                layoutStop,
                seekBar,
                durationText,
                muteText,
                realtimeText,
                titleText
        );
    }

    // Fails for a view the layout must contain but does not.
    private static PlayMediaBinding missingId(View root, int id) {
        // Converts the numeric id to its package-qualified resource name for the message.
        String resourceName = root.getResources().getResourceName(id);
        // This method always throws. Its return type only lets bind end each failure branch with
        // return missingId(...).
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout stored at construction, as a View.
        return root;
    }
}
