/*
 * Inflates or wraps the activity_recent layout and gathers typed references to its views into one
 * object with public final fields. inflate builds the view tree and hands it to bind. bind looks
 * up each required id in a fixed order, casts the view to its widget class, and passes the kept
 * views to the constructor. If any id has no matching view, binding ends with an exception from
 * missingId, so every view handed to the constructor has passed a null check. getRoot returns the
 * root view for the caller to show or attach.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalvato.castto.tv.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the activity_recent layout, shared by the recent, favorite and playlist detail
 * screens. Field names do not match the layout ids: btnBack holds ic_back, emptyView holds
 * iv_no_file, recyclerView holds rcv_photo, and titleText holds title.
 */
public final class ActivityRecentBinding implements ViewBinding {
    /**
     * Comes from the view passed to bind, cast to ConstraintLayout only after every child lookup
     * has succeeded.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout bannerAll;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView btnBack;
    @NonNull
    public final ConstraintLayout emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View shimmerView;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Stores the views exactly as given and does no lookup or null check of its own, so bind is
     * the path that verifies them. root, contentLayout and emptyView share the ConstraintLayout
     * type, so swapping two of them still compiles but puts the wrong view in the field.
     */
    public ActivityRecentBinding(
            @NonNull ConstraintLayout root,
            @NonNull FrameLayout bannerAll,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageView btnBack,
            @NonNull ConstraintLayout emptyView,
            @NonNull RecyclerView recyclerView,
            @NonNull View shimmerView,
            @NonNull AppCompatTextView titleText
    ) {
        this.root = root;
        this.bannerAll = bannerAll;
        this.contentLayout = contentLayout;
        this.btnBack = btnBack;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.shimmerView = shimmerView;
        this.titleText = titleText;
    }

    /**
     * Inflates activity_recent with no parent and attachToRoot false, so the caller must attach
     * getRoot() itself.
     */
    @NonNull
    public static ActivityRecentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, even when a parent is given, so the returned view is the
        // layout's own root and not the parent. A non-null parent only supplies layout params for
        // the root, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_recent, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is missing, the exception is thrown with
        // the root already added to parent.
        return bind(root);
    }

    /**
     * There are 23 lookups, run in order, and the first null throws. Only seven of the found
     * views plus the root are kept, but the other sixteen must still exist for bind to succeed.
     */
    @NonNull
    public static ActivityRecentBinding bind(@NonNull View root) {
        // Holds the id being looked up, so each failure branch passes missingId the exact id that
        // was not found.
        int id;

        id = R.id.banner_all;
        // findChildViewById returns null when no view carries the id. A view of another class is
        // still found and then fails the cast with ClassCastException before the null check runs.
        FrameLayout bannerAll = (FrameLayout) ViewBindings.findChildViewById(id, root);
        if (bannerAll == null) {
            return missingId(root, id);
        }

        id = R.id.card_icon;
        // card_icon, card_view and many ids below are fetched only to require that they exist;
        // their locals are dropped once the check passes.
        CardView cardIcon = (CardView) ViewBindings.findChildViewById(id, root);
        if (cardIcon == null) {
            return missingId(root, id);
        }

        id = R.id.card_view;
        CardView cardView = (CardView) ViewBindings.findChildViewById(id, root);
        if (cardView == null) {
            return missingId(root, id);
        }

        // This id and the title id below must be views typed AppCompatTextView.
        id = R.id.content;
        AppCompatTextView contentText = (AppCompatTextView) ViewBindings.findChildViewById(id, root);
        if (contentText == null) {
            return missingId(root, id);
        }

        id = R.id.content_layout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(id, root);
        if (contentLayout == null) {
            return missingId(root, id);
        }

        id = R.id.ic_back;
        AppCompatImageView btnBack = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (btnBack == null) {
            return missingId(root, id);
        }

        id = R.id.ic_icon;
        // RoundedImageView comes from an external library, so the layout must declare that class
        // or a subclass of it for ic_icon.
        RoundedImageView iconView = (RoundedImageView) ViewBindings.findChildViewById(id, root);
        if (iconView == null) {
            return missingId(root, id);
        }

        id = R.id.ic_order_layout;
        AppCompatImageView orderIcon = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (orderIcon == null) {
            return missingId(root, id);
        }

        id = R.id.ic_play_cast;
        AppCompatImageView playIcon = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (playIcon == null) {
            return missingId(root, id);
        }

        id = R.id.img_file_cast;
        AppCompatImageView imgFileCast = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (imgFileCast == null) {
            return missingId(root, id);
        }

        id = R.id.iv_more;
        AppCompatImageView ivMore = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (ivMore == null) {
            return missingId(root, id);
        }

        id = R.id.iv_no_file;
        // In this layout iv_no_file must be a ConstraintLayout. SearchListBinding casts the same
        // id name to AppCompatImageView, so the required type depends on which layout is bound.
        ConstraintLayout emptyView = (ConstraintLayout) ViewBindings.findChildViewById(id, root);
        if (emptyView == null) {
            return missingId(root, id);
        }

        id = R.id.layout_control;
        ConstraintLayout layoutControl = (ConstraintLayout) ViewBindings.findChildViewById(id, root);
        if (layoutControl == null) {
            return missingId(root, id);
        }

        id = R.id.layout_image_music;
        ConstraintLayout layoutImageMusic = (ConstraintLayout) ViewBindings.findChildViewById(id, root);
        if (layoutImageMusic == null) {
            return missingId(root, id);
        }

        id = R.id.layout_title;
        ConstraintLayout layoutTitle = (ConstraintLayout) ViewBindings.findChildViewById(id, root);
        if (layoutTitle == null) {
            return missingId(root, id);
        }

        id = R.id.ll_top;
        LinearLayout llTop = (LinearLayout) ViewBindings.findChildViewById(id, root);
        if (llTop == null) {
            return missingId(root, id);
        }

        id = R.id.name_cast;
        AppCompatTextView nameCast = (AppCompatTextView) ViewBindings.findChildViewById(id, root);
        if (nameCast == null) {
            return missingId(root, id);
        }

        id = R.id.rcv_photo;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, root);
        if (recyclerView == null) {
            return missingId(root, id);
        }

        id = R.id.shimmer;
        // There is no cast here, so only the presence of the shimmer view is checked and any
        // widget class is accepted.
        View shimmerView = ViewBindings.findChildViewById(id, root);
        if (shimmerView == null) {
            return missingId(root, id);
        }

        id = R.id.title;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(id, root);
        if (titleText == null) {
            return missingId(root, id);
        }

        id = R.id.tv_description;
        AppCompatTextView tvDescription = (AppCompatTextView) ViewBindings.findChildViewById(id, root);
        if (tvDescription == null) {
            return missingId(root, id);
        }

        id = R.id.tv_title1;
        AppCompatTextView tvTitle1 = (AppCompatTextView) ViewBindings.findChildViewById(id, root);
        if (tvTitle1 == null) {
            return missingId(root, id);
        }

        id = R.id.txt_path;
        AppCompatTextView txtPath = (AppCompatTextView) ViewBindings.findChildViewById(id, root);
        if (txtPath == null) {
            return missingId(root, id);
        }

        // The root cast runs last, so a root that is not a ConstraintLayout fails with
        // ClassCastException only when every child lookup above has succeeded.
        return new ActivityRecentBinding(
                (ConstraintLayout) root,
                bannerAll,
                contentLayout,
                btnBack,
                emptyView,
                recyclerView,
                shimmerView,
                titleText
        );
    }

    // Fails for a view the layout must contain but does not.
    private static ActivityRecentBinding missingId(View root, int id) {
        // getResourceName turns the numeric id into its package-qualified name for the message,
        // and throws Resources.NotFoundException for an id these resources do not know.
        String resourceName = root.getResources().getResourceName(id);
        // This method always throws. Its binding return type only lets bind end each failure
        // branch with return missingId(...), which satisfies the compiler.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout stored at construction, typed as View because the
        // ViewBinding interface requires it.
        return root;
    }
}
