package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
 * Binding built from the activity_photo layout. rootView and rootLayout refer to the same view
 * when created through inflate.
 */
public final class VideosBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainerAll;

  @NonNull
  public final AppCompatImageView castingIcon;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ConstraintLayout layFile;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout layTry;

  @NonNull
  public final RecyclerView listVideos;

  @NonNull
  public final AppCompatImageView playCastIcon;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final View shimmerView;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Parameter order differs from the fields: rootLayout is third and emptyLayout last. Several
   * parameters share a type: seven image views when rootLayout and layFile are counted as layouts,
   * four ConstraintLayouts, and two kinds of text view. A misordered call compiles but binds the
   * wrong view.
   */
  public VideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainerAll, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView playCastIcon,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView castingIcon,
      @NonNull AppCompatImageView searchIcon, @NonNull ConstraintLayout layFile,
      @NonNull RecyclerView listVideos, @NonNull RelativeLayout layTry,
      @NonNull View shimmerView, @NonNull TextView tvPurchase,
      @NonNull AppCompatTextView txtTitle, @NonNull ConstraintLayout emptyLayout) {
    this.rootView = rootView;
    this.bannerContainerAll = bannerContainerAll;
    this.castingIcon = castingIcon;
    this.ivBack = ivBack;
    this.emptyLayout = emptyLayout;
    this.etSearch = etSearch;
    this.layFile = layFile;
    this.rootLayout = rootLayout;
    this.layTry = layTry;
    this.listVideos = listVideos;
    this.playCastIcon = playCastIcon;
    this.searchIcon = searchIcon;
    this.shimmerView = shimmerView;
    this.tvPurchase = tvPurchase;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the root. All 25 IDs below
   * must exist in the layout, although only 13 of those views are passed on. The first one missing
   * ends the lookups, and its name goes into the exception.
   */
  @NonNull
  public static VideosBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_photo, null, false);
    int id;
    missingId: {
      id = R.id.banner_all;
      FrameLayout bannerContainerAll = ViewBindings.findChildViewById(id, root);
      if (bannerContainerAll == null) {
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
      // card_view have been found, because the cast comes between those lookups and this one. This
      // ID comes from the com.appsflyer R class.
      id = com.appsflyer.R.id.content;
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
      AppCompatEditText etSearch = ViewBindings.findChildViewById(id, root);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ic_play_cast;
      AppCompatImageView playCastIcon = ViewBindings.findChildViewById(id, root);
      if (playCastIcon == null) {
        break missingId;
      }

      id = R.id.img_file_cast;
      AppCompatImageView imgFileCast = ViewBindings.findChildViewById(id, root);
      if (imgFileCast == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(id, root);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_casting;
      AppCompatImageView castingIcon = ViewBindings.findChildViewById(id, root);
      if (castingIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView cvMore = ViewBindings.findChildViewById(id, root);
      if (cvMore == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(id, root);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(id, root);
      if (searchIcon == null) {
        break missingId;
      }

      // The view found under layout_control is what the constructor stores as layFile.
      id = R.id.layout_control;
      ConstraintLayout layControl = ViewBindings.findChildViewById(id, root);
      if (layControl == null) {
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
      RecyclerView listVideos = ViewBindings.findChildViewById(id, root);
      if (listVideos == null) {
        break missingId;
      }

      id = R.id.rl_sub;
      RelativeLayout layTry = ViewBindings.findChildViewById(id, root);
      if (layTry == null) {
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
      TextView tvPurchase = ViewBindings.findChildViewById(id, root);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(id, root);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(id, root);
      if (txtTitle == null) {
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

      id = R.id.v_no_data;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(id, root);
      if (emptyLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the order of the lookups above.
      return new VideosBinding(rootLayout, bannerContainerAll, rootLayout, etSearch,
          playCastIcon, ivBack, castingIcon, searchIcon, layControl, listVideos, layTry,
          shimmerView, tvPurchase, txtTitle, emptyLayout);
    }
    // id still holds the ID that failed, because every lookup assigns it before checking.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
