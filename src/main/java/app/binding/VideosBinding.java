/*
 * Inflates activity_photo and binds a ConstraintLayout root together with fifteen stored child
 * views: ad and empty-state containers, header and control layouts, a search field, five image
 * buttons, a RecyclerView, a RelativeLayout, a plain shimmer View and two text views. Both inflate
 * methods end in bind, and bind walks its IDs in alphabetical order. Every lookup must succeed
 * before the constructor runs, so a caller gets either a complete binding or an exception, and the
 * final fields never change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalvato.castto.tv.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding built from the activity_photo layout, shared by the audio, image and video lists.
 * rootView and rootLayout refer to the same view when created through inflate.
 */
public final class VideosBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final AppCompatImageView optionButton;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * Filled from v_no_data, the last ID bind checks, so it is found only after every other lookup
   * has succeeded.
   */
  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final AppCompatImageView imgStop;

  @NonNull
  public final ConstraintLayout layoutControl;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout premiumButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView imgPlayPause;

  @NonNull
  public final AppCompatImageView imgSearch;

  /**
   * A plain View from the shimmer ID, so any view class there is accepted.
   */
  @NonNull
  public final View shimmerView;

  /**
   * A framework TextView from tv_sub, so any TextView subclass under that ID passes the lookup.
   */
  @NonNull
  public final TextView marqueeText;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameter order differs from the fields: rootLayout is third and layoutEmpty, layoutHeader and
   * imgStop last. Several parameters share a type: five image views, five ConstraintLayouts, and two
   * kinds of text view. A misordered call compiles but binds the
   * wrong view.
   */
  public VideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutAds, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatEditText edtSearch, @NonNull AppCompatImageView imgPlayPause,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView optionButton,
      @NonNull AppCompatImageView imgSearch, @NonNull ConstraintLayout layoutControl,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout premiumButton,
      @NonNull View shimmerView, @NonNull TextView marqueeText,
      @NonNull AppCompatTextView tvTitle, @NonNull ConstraintLayout layoutEmpty,
      @NonNull ConstraintLayout layoutHeader, @NonNull AppCompatImageView imgStop) {
    // Fields are assigned by name, so the differing parameter order matters only at call sites,
    // not here.
    this.rootView = rootView;
    this.layoutAds = layoutAds;
    this.optionButton = optionButton;
    this.imgBack = imgBack;
    this.layoutEmpty = layoutEmpty;
    this.edtSearch = edtSearch;
    this.imgStop = imgStop;
    this.layoutControl = layoutControl;
    this.layoutHeader = layoutHeader;
    this.rootLayout = rootLayout;
    this.premiumButton = premiumButton;
    this.recyclerView = recyclerView;
    this.imgPlayPause = imgPlayPause;
    this.imgSearch = imgSearch;
    this.shimmerView = shimmerView;
    this.marqueeText = marqueeText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the root.
   */
  @NonNull
  public static VideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout's own root, which it casts
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All 27 IDs below must exist in the layout, although only 15 of those views are passed on. The
   * first one missing ends the lookups, and its name goes into the exception.
   */
  @NonNull
  public static VideosBinding bind(@NonNull View root) {
    int id;
    missingId: {
      // Field names mostly differ from the IDs: banner_all fills layoutAds, ic_play_cast fills
      // imgPlayPause, iv_back fills imgBack, iv_casting fills optionButton, iv_search fills
      // imgSearch, rcv_photo fills recyclerView, rl_sub fills premiumButton, shimmer fills
      // shimmerView, tv_sub fills marqueeText and v_no_data fills layoutEmpty.
      id = R.id.banner_all;
      FrameLayout layoutAds = ViewBindings.findChildViewById(id, root);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cvPhoto = ViewBindings.findChildViewById(id, root);
      if (cvPhoto == null) {
        break missingId;
      }

      // The root view is passed both as the root and as a separate layout field.
      ConstraintLayout rootLayout = (ConstraintLayout) root;

      // A root that is not a ConstraintLayout throws ClassCastException only after banner_all and
      // card_view have been found, because the cast comes between those lookups and this one.
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(id, root);
      if (content == null) {
        break missingId;
      }

      id = R.id.ctr_search;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(id, root);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.edt_search;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(id, root);
      if (edtSearch == null) {
        break missingId;
      }

      // All five stored image views are AppCompatImageView, so only these local names keep
      // ic_play_cast, img_stop, iv_back, iv_casting and iv_search tied to the right constructor
      // arguments.
      id = R.id.ic_play_cast;
      AppCompatImageView imgPlayPause = ViewBindings.findChildViewById(id, root);
      if (imgPlayPause == null) {
        break missingId;
      }

      id = R.id.img_file_cast;
      AppCompatImageView imgFileCast = ViewBindings.findChildViewById(id, root);
      if (imgFileCast == null) {
        break missingId;
      }

      id = R.id.img_stop;
      AppCompatImageView imgStop = ViewBindings.findChildViewById(id, root);
      if (imgStop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(id, root);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_casting;
      AppCompatImageView optionButton = ViewBindings.findChildViewById(id, root);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView cvMore = ViewBindings.findChildViewById(id, root);
      if (cvMore == null) {
        break missingId;
      }

      // iv_photo must hold a RoundedImageView or a subclass, or this assignment throws
      // ClassCastException.
      id = R.id.iv_photo;
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(id, root);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView imgSearch = ViewBindings.findChildViewById(id, root);
      if (imgSearch == null) {
        break missingId;
      }

      // The view found under layout_control is what the constructor stores as layoutControl.
      id = R.id.layout_control;
      ConstraintLayout layControl = ViewBindings.findChildViewById(id, root);
      if (layControl == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(id, root);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_image_music;
      ConstraintLayout layFileMoer = ViewBindings.findChildViewById(id, root);
      if (layFileMoer == null) {
        break missingId;
      }

      id = R.id.name_cast;
      AppCompatTextView txtHide = ViewBindings.findChildViewById(id, root);
      if (txtHide == null) {
        break missingId;
      }

      id = R.id.rcv_photo;
      RecyclerView recyclerView = ViewBindings.findChildViewById(id, root);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_sub;
      RelativeLayout premiumButton = ViewBindings.findChildViewById(id, root);
      if (premiumButton == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmerView = ViewBindings.findChildViewById(id, root);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      AppCompatTextView tvFileName = ViewBindings.findChildViewById(id, root);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView marqueeText = ViewBindings.findChildViewById(id, root);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(id, root);
      if (tvTime == null) {
        break missingId;
      }

      // tv_title is checked after tv_sub and tv_time, so a layout missing both tv_time and
      // tv_title reports only id/tv_time.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(id, root);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgr;
      TextView updateBtn = ViewBindings.findChildViewById(id, root);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.txt_path;
      AppCompatTextView txtPath = ViewBindings.findChildViewById(id, root);
      if (txtPath == null) {
        break missingId;
      }

      // v_no_data is the final check, and only once it passes is a binding built.
      id = R.id.v_no_data;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(id, root);
      if (layoutEmpty == null) {
        break missingId;
      }

      // rootLayout was cast before most lookups, so this call reuses it for the root instead of
      // casting again.
      return new VideosBinding(rootLayout, layoutAds, rootLayout, edtSearch,
          imgPlayPause, imgBack, optionButton, imgSearch, layControl, recyclerView, premiumButton,
          shimmerView, marqueeText, tvTitle, layoutEmpty, layoutHeader, imgStop);
    }
    // id still holds the ID whose lookup broke out. For a layout missing only v_no_data, the
    // message ends in id/v_no_data after 26 views were found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
