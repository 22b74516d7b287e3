/*
 * Inflates item_photo_online and binds its ConstraintLayout root and the single RoundedImageView
 * under iv_photo, exposing both as final fields. inflate always ends in bind, and within this
 * class bind is the only caller of the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvato.castto.tv.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imageView;

  public ItemImageBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach off, the returned view is the row's own root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.item_photo_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a missing iv_photo is the only way to reach the throw below, and the
      // message then ends in id/iv_photo.
      id = R.id.iv_photo;
      RoundedImageView imageView = ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      // A root of another class throws ClassCastException here, once iv_photo has been found.
      return new ItemImageBinding((ConstraintLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
