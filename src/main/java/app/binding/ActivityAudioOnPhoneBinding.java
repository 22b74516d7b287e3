/*
 * Gives typed access to the views of the activity_audio_on_phone layout. A caller gets an instance
 * from inflate, which builds the view tree, or from bind, which takes a tree already built. Both
 * paths end in one bind that looks up fourteen ids under the root and passes what it finds to the
 * constructor. A missing id ends bind through missingId, which always throws, so a returned
 * binding holds every view. getRoot hands back the top view that the caller places on screen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Binding for the play-on-phone song screen: the video player's views plus icAudio, the song's
 * artwork. video is the platform VideoView, and dividerView is typed only as View.
 */
public final class ActivityAudioOnPhoneBinding implements ViewBinding {
    /**
     * The layout's top view, cast in bind rather than found by id, and the same object that
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout bannerAll;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView icNext;
    @NonNull
    public final AppCompatImageView icPlay;
    @NonNull
    public final AppCompatImageView icPrevious;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivCasting;
    @NonNull
    public final AppCompatSeekBar seekbarController;
    /**
     * Filled from the id shimmer, not from an id named after the field.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView txtDuration;
    @NonNull
    public final AppCompatTextView txtRealtime;
    @NonNull
    public final VideoView video;

    @NonNull
    public final AppCompatImageView icAudio;

    /**
     * Five image views share one type, as do the two ConstraintLayouts (root and container) and
     * the three text views. Swapping arguments of the same type still compiles but binds the
     * wrong view to the field.
     */
    public ActivityAudioOnPhoneBinding(
            @NonNull ConstraintLayout root,
            @NonNull FrameLayout bannerAll,
            @NonNull ConstraintLayout container,
            @NonNull AppCompatImageView icNext,
            @NonNull AppCompatImageView icPlay,
            @NonNull AppCompatImageView icPrevious,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivCasting,
            @NonNull AppCompatSeekBar seekbarController,
            @NonNull View dividerView,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView txtDuration,
            @NonNull AppCompatTextView txtRealtime,
            @NonNull VideoView video,
            @NonNull AppCompatImageView icAudio
    ) {
        // Every field is final and set once here, so a binding always points at the views of the
        // single tree it was built from.
        this.root = root;
        this.bannerAll = bannerAll;
        this.container = container;
        this.icNext = icNext;
        this.icPlay = icPlay;
        this.icPrevious = icPrevious;
        this.ivBack = ivBack;
        this.ivCasting = ivCasting;
        this.seekbarController = seekbarController;
        this.dividerView = dividerView;
        this.tvTitle = tvTitle;
        this.txtDuration = txtDuration;
        this.txtRealtime = txtRealtime;
        this.video = video;
        this.icAudio = icAudio;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAudioOnPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is attached
        // to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAudioOnPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from parent
        // without adding it. The add is then done by hand, so root, not parent, is the view that
        // gets bound below.
        View root = inflater.inflate(R.layout.activity_audio_on_phone, parent, false);
        // A true attachToParent needs a non-null parent; with a null parent this addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAudioOnPhoneBinding bind(@NonNull View root) {
        // id always holds the id of the lookup in progress, so missingId can name it. Lookups run
        // in field order and stop at the first miss: if both ic_next and video are absent, only
        // ic_next is reported.
        int id;

        id = R.id.banner_all;
        // The explicit cast throws ClassCastException if the layout puts a different view type
        // under banner_all. A miss returns null and goes to missingId instead.
        FrameLayout bannerAll = (FrameLayout) ViewBindings.findChildViewById(id, root);
        if (bannerAll == null) {
            // missingId never returns; writing return only ends this method in one step.
            return missingId(root, id);
        }

        id = R.id.container;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(id, root);
        if (container == null) {
            return missingId(root, id);
        }

        id = R.id.ic_next;
        AppCompatImageView icNext = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (icNext == null) {
            return missingId(root, id);
        }

        id = R.id.ic_play;
        AppCompatImageView icPlay = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (icPlay == null) {
            return missingId(root, id);
        }

        id = R.id.ic_previous;
        AppCompatImageView icPrevious = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (icPrevious == null) {
            return missingId(root, id);
        }

        id = R.id.iv_back;
        AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (ivBack == null) {
            return missingId(root, id);
        }

        id = R.id.iv_casting;
        AppCompatImageView ivCasting = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (ivCasting == null) {
            return missingId(root, id);
        }

        id = R.id.seekbar_controller;
        AppCompatSeekBar seekbarController = (AppCompatSeekBar) ViewBindings.findChildViewById(id, root);
        if (seekbarController == null) {
            return missingId(root, id);
        }

        id = R.id.shimmer;
        // There is no cast here, so whatever view the layout carries under shimmer is accepted.
        View dividerView = ViewBindings.findChildViewById(id, root);
        if (dividerView == null) {
            return missingId(root, id);
        }

        id = R.id.tv_title;
        AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(id, root);
        if (tvTitle == null) {
            return missingId(root, id);
        }

        id = R.id.txt_duration;
        AppCompatTextView txtDuration = (AppCompatTextView) ViewBindings.findChildViewById(id, root);
        if (txtDuration == null) {
            return missingId(root, id);
        }

        id = R.id.txt_realtime;
        AppCompatTextView txtRealtime = (AppCompatTextView) ViewBindings.findChildViewById(id, root);
        if (txtRealtime == null) {
            return missingId(root, id);
        }

        id = R.id.video;
        VideoView video = (VideoView) ViewBindings.findChildViewById(id, root);
        if (video == null) {
            return missingId(root, id);
        }

        id = R.id.ic_audio;
        AppCompatImageView icAudio = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (icAudio == null) {
            return missingId(root, id);
        }

        // The root is cast to ConstraintLayout. A layout whose top view is another type fails here
        // with ClassCastException, even after every child was found.
        return new ActivityAudioOnPhoneBinding(
                (ConstraintLayout) root,
                bannerAll,
                container,
                icNext,
                icPlay,
                icPrevious,
                ivBack,
                ivCasting,
                seekbarController,
                dividerView,
                tvTitle,
                txtDuration,
                txtRealtime,
                video,
                icAudio
        );
    }

    // Fails for a view the layout must contain but does not.
    private static ActivityAudioOnPhoneBinding missingId(View root, int id) {
        // getResourceName gives the full name, in the form package:id/entry, for the id that bind
        // could not find.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
