/*
 * Binds the action sheet of one media item: inflate builds the layout, and bind looks up thirteen
 * views under the root, namely the thumbnail, the name and info texts, one row per action, and the
 * favourite container with its row and text. Lookups run top to bottom in field order, and the
 * first absent view aborts with a NullPointerException naming it, so no binding built by bind
 * holds a null field. Callers reach each row through a public final field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

/**
 * Binding for dialog_detail, the action sheet of one media item. The favourite row stays hidden
 * inside favoriteContainer until the item's favourite state is known.
 */
public final class DetailDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icThumb;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView funcCast;

  @NonNull
  public final AppCompatTextView funcPlayOnPhone;

  @NonNull
  public final FrameLayout favoriteContainer;

  /**
   * A FrameLayout, not a text view like the other action rows; its label is the separate
   * favoriteText.
   */
  @NonNull
  public final FrameLayout funcAddToFavorite;

  @NonNull
  public final AppCompatTextView favoriteText;

  @NonNull
  public final AppCompatTextView funcAddToPlaylist;

  @NonNull
  public final AppCompatTextView funcDetails;

  @NonNull
  public final AppCompatTextView funcDelete;

  @NonNull
  public final AppCompatTextView funcDeleteFromPlaylist;

  @NonNull
  public final AppCompatTextView funcDeleteFromRecent;

  /**
   * Public, so code holding the root and all thirteen views can build a binding directly with none
   * of bind's checks; arguments follow the field order.
   */
  public DetailDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icThumb,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView funcCast, @NonNull AppCompatTextView funcPlayOnPhone,
      @NonNull FrameLayout favoriteContainer, @NonNull FrameLayout funcAddToFavorite,
      @NonNull AppCompatTextView favoriteText, @NonNull AppCompatTextView funcAddToPlaylist,
      @NonNull AppCompatTextView funcDetails,
      @NonNull AppCompatTextView funcDelete, @NonNull AppCompatTextView funcDeleteFromPlaylist,
      @NonNull AppCompatTextView funcDeleteFromRecent) {
    this.rootView = rootView;
    this.icThumb = icThumb;
    this.tvName = tvName;
    this.tvInfo = tvInfo;
    this.funcCast = funcCast;
    this.funcPlayOnPhone = funcPlayOnPhone;
    this.favoriteContainer = favoriteContainer;
    this.funcAddToFavorite = funcAddToFavorite;
    this.favoriteText = favoriteText;
    this.funcAddToPlaylist = funcAddToPlaylist;
    this.funcDetails = funcDetails;
    this.funcDelete = funcDelete;
    this.funcDeleteFromPlaylist = funcDeleteFromPlaylist;
    this.funcDeleteFromRecent = funcDeleteFromRecent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-derived layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates dialog_detail with parent's layout params; attachToParent adds the root to parent.
   */
  @NonNull
  public static DetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching the root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailDialogBinding bind(@NonNull View rootView) {
    // Lookups run in this order; the first missing view breaks out with id still holding its ID.
    int id;
    missingId: {
      id = R.id.ic_thumb;
      AppCompatImageView icThumb = ViewBindings.findChildViewById(id, rootView);
      if (icThumb == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(id, rootView);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.func_cast;
      AppCompatTextView funcCast = ViewBindings.findChildViewById(id, rootView);
      if (funcCast == null) {
        break missingId;
      }

      id = R.id.func_play_on_phone;
      AppCompatTextView funcPlayOnPhone = ViewBindings.findChildViewById(id, rootView);
      if (funcPlayOnPhone == null) {
        break missingId;
      }

      // Example: a layout missing favorite_container has already passed the five lookups above, so
      // id holds R.id.favorite_container, the message ends in id/favorite_container, and the later
      // rows are never searched.
      id = R.id.favorite_container;
      FrameLayout favoriteContainer = ViewBindings.findChildViewById(id, rootView);
      if (favoriteContainer == null) {
        break missingId;
      }

      // The generic lookup casts at this assignment, so a func_add_to_favorite that is not a
      // FrameLayout throws ClassCastException rather than the missing-view message.
      id = R.id.func_add_to_favorite;
      FrameLayout funcAddToFavorite = ViewBindings.findChildViewById(id, rootView);
      if (funcAddToFavorite == null) {
        break missingId;
      }

      id = R.id.favorite_text;
      AppCompatTextView favoriteText = ViewBindings.findChildViewById(id, rootView);
      if (favoriteText == null) {
        break missingId;
      }

      id = R.id.func_add_to_playlist;
      AppCompatTextView funcAddToPlaylist = ViewBindings.findChildViewById(id, rootView);
      if (funcAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.func_details;
      AppCompatTextView funcDetails = ViewBindings.findChildViewById(id, rootView);
      if (funcDetails == null) {
        break missingId;
      }

      id = R.id.func_delete;
      AppCompatTextView funcDelete = ViewBindings.findChildViewById(id, rootView);
      if (funcDelete == null) {
        break missingId;
      }

      // The three delete rows are distinct views and each is required, so a layout with only
      // func_delete fails here with a message ending in id/func_delete_from_playlist.
      id = R.id.func_delete_from_playlist;
      AppCompatTextView funcDeleteFromPlaylist = ViewBindings.findChildViewById(id, rootView);
      if (funcDeleteFromPlaylist == null) {
        break missingId;
      }

      id = R.id.func_delete_from_recent;
      AppCompatTextView funcDeleteFromRecent = ViewBindings.findChildViewById(id, rootView);
      if (funcDeleteFromRecent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all thirteen
      // lookups have succeeded.
      return new DetailDialogBinding((LinearLayout) rootView, icThumb, tvName, tvInfo, funcCast,
          funcPlayOnPhone, favoriteContainer, funcAddToFavorite, favoriteText, funcAddToPlaylist,
          funcDetails, funcDelete, funcDeleteFromPlaylist, funcDeleteFromRecent);
    }
    // getResourceName yields the full package:id/entry name; this line runs only after a break,
    // never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
