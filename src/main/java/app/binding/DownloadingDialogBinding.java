/*
 * Wraps an inflated dialog_downloading view tree and exposes its five icons as typed fields in row
 * order: phone, first dot, Wi-Fi, second dot, TV. Every path goes through bind, which checks that
 * all five exist before building the binding, so a caller either gets every reference or an
 * exception. The fields are final and point into the single view tree that was bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

/**
 * Binding for dialog_downloading: phone, dots, Wi-Fi, dots and TV icons in a row, swapped by
 * ConnectionAnimTimer to animate a connection.
 */
public final class DownloadingDialogBinding implements ViewBinding {
  /**
   * The LinearLayout that holds the row; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icPhone;

  @NonNull
  public final AppCompatImageView dot1;

  @NonNull
  public final AppCompatImageView icWifi;

  /**
   * Named icDot2 while its partner is dot1; the two are told apart only by their ids and by their
   * places in the constructor.
   */
  @NonNull
  public final AppCompatImageView icDot2;

  @NonNull
  public final AppCompatImageView icTv;

  /**
   * Every argument is an image view, so swapping two of them still compiles; only this order
   * matches the row.
   */
  public DownloadingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icPhone, @NonNull AppCompatImageView dot1,
      @NonNull AppCompatImageView icWifi, @NonNull AppCompatImageView icDot2,
      @NonNull AppCompatImageView icTv) {
    this.rootView = rootView;
    this.icPhone = icPhone;
    this.dot1 = dot1;
    this.icWifi = icWifi;
    this.icDot2 = icDot2;
    this.icTv = icTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates dialog_downloading with parent's layout params; attachToParent adds the root to parent.
   */
  @NonNull
  public static DownloadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned root as the inflated view rather than
    // parent.
    View root = inflater.inflate(R.layout.dialog_downloading, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadingDialogBinding bind(@NonNull View rootView) {
    // Lookups run in this order; the first missing view breaks out with id still holding its ID.
    int id;
    missingId: {
      id = R.id.ic_phone;
      // A view found under this id but of another class throws ClassCastException here instead of
      // being reported as missing.
      AppCompatImageView icPhone = ViewBindings.findChildViewById(id, rootView);
      if (icPhone == null) {
        break missingId;
      }

      id = R.id.dot1;
      AppCompatImageView dot1 = ViewBindings.findChildViewById(id, rootView);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.ic_wifi;
      AppCompatImageView icWifi = ViewBindings.findChildViewById(id, rootView);
      if (icWifi == null) {
        break missingId;
      }

      // If both ic_wifi and ic_dot2 were absent, only ic_wifi would be named, because the block is
      // left at the first miss.
      id = R.id.ic_dot2;
      AppCompatImageView icDot2 = ViewBindings.findChildViewById(id, rootView);
      if (icDot2 == null) {
        break missingId;
      }

      id = R.id.ic_tv;
      AppCompatImageView icTv = ViewBindings.findChildViewById(id, rootView);
      if (icTv == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new DownloadingDialogBinding((LinearLayout) rootView, icPhone, dot1, icWifi, icDot2,
          icTv);
    }
    // The message ends with the full resource name, for example the package followed by :id/ic_tv
    // when only the TV icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
