/*
 * Inflates item_playlist_1 and keeps its ConstraintLayout root, a RoundedImageView and two text
 * views. Both inflate methods end in bind, and bind calls the constructor. bind looks up
 * icon_left, tv_description and tv_title in that order and throws NullPointerException naming the
 * first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvato.castto.tv.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a playlist row with an icon (item_playlist_1), also used for the create row.
 */
public final class ItemEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView iconLeft;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvDescription;

  /**
   * tvTitle comes before tvDescription here, although bind finds the description first. Both are
   * AppCompatTextView, so reversing them compiles and swaps the two labels.
   */
  public ItemEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView iconLeft,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the row itself. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_playlist_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If icon_left is missing, the loop stops at once and the message ends in id/icon_left, even
      // when the text views are missing too.
      id = R.id.icon_left;
      RoundedImageView iconLeft = ViewBindings.findChildViewById(id, rootView);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(id, rootView);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast after the three lookups, so a root that is not a ConstraintLayout but
      // holds all three IDs fails here with ClassCastException.
      return new ItemEmptyBinding((ConstraintLayout) rootView, iconLeft, tvTitle, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
