/*
 * Binds the activity_playlist layout and keeps every view it looks up, together with the
 * ConstraintLayout root. inflate builds the tree, using a parent only for layout params, and
 * passes it to bind. bind checks eight child ids in a fixed order and casts each to its widget
 * class. The first missing id stops binding through missingId, which throws with that id's
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

/**
 * Binding for the playlist screen. Besides the root, contentLayout and emptyLayout are both
 * ConstraintLayouts, so swapping those two constructor arguments still compiles. dividerView is
 * typed only as View, so no particular widget class is required for it.
 */
public final class ContentListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout bannerLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatImageView createPlaylistButton;
    @NonNull
    public final ConstraintLayout emptyLayout;
    @NonNull
    public final RecyclerView playlistRecycler;
    /**
     * Filled from the shimmer id.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView createPlaylistText;

    /**
     * No check runs here, so code that builds the binding directly instead of through bind must
     * supply matching views itself. backButton and createPlaylistButton also share a type, so
     * their order matters as well.
     */
    public ContentListBinding(
            @NonNull ConstraintLayout root,
            @NonNull FrameLayout bannerLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageView backButton,
            @NonNull AppCompatImageView createPlaylistButton,
            @NonNull ConstraintLayout emptyLayout,
            @NonNull RecyclerView playlistRecycler,
            @NonNull View dividerView,
            @NonNull AppCompatTextView createPlaylistText
    ) {
        this.root = root;
        this.bannerLayout = bannerLayout;
        this.contentLayout = contentLayout;
        this.backButton = backButton;
        this.createPlaylistButton = createPlaylistButton;
        this.emptyLayout = emptyLayout;
        this.playlistRecycler = playlistRecycler;
        this.dividerView = dividerView;
        this.createPlaylistText = createPlaylistText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ContentListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no layout params are built for the root, so its layout_ attributes are
        // not applied until something adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root rather than the
        // parent, which is the view bind expects.
        View root = inflater.inflate(R.layout.activity_playlist, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentListBinding bind(@NonNull View root) {
        // Reused for each lookup so that the id which failed is the one reported.
        int id;

        id = R.id.banner_all;
        // A null result means no view carries the id. A view of another class fails the cast
        // before the null check is reached.
        FrameLayout bannerLayout = (FrameLayout) ViewBindings.findChildViewById(id, root);
        if (bannerLayout == null) {
            return missingId(root, id);
        }

        id = R.id.content_layout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(id, root);
        if (contentLayout == null) {
            return missingId(root, id);
        }

        id = R.id.ic_back;
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (backButton == null) {
            return missingId(root, id);
        }

        id = R.id.ic_create_playlist;
        AppCompatImageView createPlaylistButton = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (createPlaylistButton == null) {
            return missingId(root, id);
        }

        id = R.id.layout_empty;
        ConstraintLayout emptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(id, root);
        if (emptyLayout == null) {
            return missingId(root, id);
        }

        id = R.id.rcv_playlist;
        RecyclerView playlistRecycler = (RecyclerView) ViewBindings.findChildViewById(id, root);
        if (playlistRecycler == null) {
            return missingId(root, id);
        }

        id = R.id.shimmer;
        // Fetched without a cast, so the shimmer view's class is not constrained.
        View dividerView = ViewBindings.findChildViewById(id, root);
        if (dividerView == null) {
            return missingId(root, id);
        }

        id = R.id.tv_create_playlist;
        AppCompatTextView createPlaylistText = (AppCompatTextView) ViewBindings.findChildViewById(id, root);
        if (createPlaylistText == null) {
            return missingId(root, id);
        }

        // The root cast comes last and fails with ClassCastException if the layout's root is not a
        // ConstraintLayout.
        return new ContentListBinding(
                (ConstraintLayout) root,
                bannerLayout,
                contentLayout,
                backButton,
                createPlaylistButton,
                emptyLayout,
                playlistRecycler,
                dividerView,
                createPlaylistText
        );
    }

    // Fails for a view the layout must contain but does not.
    private static ContentListBinding missingId(View root, int id) {
        // Converts the numeric id to its package-qualified resource name for the message.
        String resourceName = root.getResources().getResourceName(id);
        // This method always throws. Its binding return type only lets bind write return
        // missingId(...) in each failure branch.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
