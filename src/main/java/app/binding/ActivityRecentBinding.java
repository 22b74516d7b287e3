package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
 * Binding for the activity_recent layout. Field names do not match the layout ids: bannerContainer
 * holds banner_all, cardLayout holds content_layout, iconImage holds ic_back, emptyLayout holds
 * iv_no_file, recyclerView holds rcv_photo, and titleText holds the library id title.
 */
public final class ActivityRecentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final ConstraintLayout emptyLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View shimmerView;
    @NonNull
    public final AppCompatTextView titleText;

    public ActivityRecentBinding(
            @NonNull ConstraintLayout root,
            @NonNull FrameLayout bannerContainer,
            @NonNull ConstraintLayout cardLayout,
            @NonNull AppCompatImageView iconImage,
            @NonNull ConstraintLayout emptyLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull View shimmerView,
            @NonNull AppCompatTextView titleText
    ) {
        this.root = root;
        this.bannerContainer = bannerContainer;
        this.cardLayout = cardLayout;
        this.iconImage = iconImage;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.shimmerView = shimmerView;
        this.titleText = titleText;
    }

    /**
     * Inflates activity_recent with no parent and attachToRoot false, so the caller must attach
     * getRoot() itself. There are 23 lookups, run in order, and the first null throws. Only seven
     * of the found views plus the root are kept, but the other sixteen must still exist for
     * inflate to succeed.
     */
    @NonNull
    public static ActivityRecentBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_recent, null, false);
        int id;

        id = R.id.banner_all;
        FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(id, root);
        if (bannerContainer == null) {
            return missingId(root, id);
        }

        id = R.id.card_icon;
        CardView cardIcon = (CardView) ViewBindings.findChildViewById(id, root);
        if (cardIcon == null) {
            return missingId(root, id);
        }

        id = R.id.card_view;
        CardView cardView = (CardView) ViewBindings.findChildViewById(id, root);
        if (cardView == null) {
            return missingId(root, id);
        }

        // This id and the title id below come from com.appsflyer.R, not the app's R. The inflated
        // layout must still contain a view with each id, typed AppCompatTextView.
        id = com.appsflyer.R.id.content;
        AppCompatTextView contentText = (AppCompatTextView) ViewBindings.findChildViewById(id, root);
        if (contentText == null) {
            return missingId(root, id);
        }

        id = R.id.content_layout;
        ConstraintLayout cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(id, root);
        if (cardLayout == null) {
            return missingId(root, id);
        }

        id = R.id.ic_back;
        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (iconImage == null) {
            return missingId(root, id);
        }

        id = R.id.ic_icon;
        // ic_icon must be a RoundedImageView. Any other type throws ClassCastException here.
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
        ConstraintLayout emptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(id, root);
        if (emptyLayout == null) {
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
        // shimmer is not cast, so a view of any type passes; only a missing view fails.
        View shimmerView = ViewBindings.findChildViewById(id, root);
        if (shimmerView == null) {
            return missingId(root, id);
        }

        id = com.appsflyer.R.id.title;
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

        // The root cast requires the layout's top view to be a ConstraintLayout. The arguments
        // follow the constructor's parameter order.
        return new ActivityRecentBinding(
                (ConstraintLayout) root,
                bannerContainer,
                cardLayout,
                iconImage,
                emptyLayout,
                recyclerView,
                shimmerView,
                titleText
        );
    }

    // Fails for a view the layout must contain but does not.
    private static ActivityRecentBinding missingId(View root, int id) {
        // getResourceName gives "package:type/entry", or throws Resources.NotFoundException for an
        // unknown id. The method always throws; its return type only lets callers write return
        // missingId(...).
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
