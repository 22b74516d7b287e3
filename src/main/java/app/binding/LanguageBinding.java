/*
 * Wraps an inflated activity_language view tree and exposes its banner and ad frames, back and
 * done icons, list and two titles. bind first takes the root itself as the container, then looks
 * up each remaining id in order, and builds the binding through the private constructor only when
 * all are found. Both root and container therefore refer to the same object. The fields are final,
 * so the binding stays with the view tree it was given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

/**
 * Binding for activity_language. The root is the container. tvTitle and tvTitleStart share a
 * type, as do ivBack and ivDone, so only the constructor's order tells them apart.
 */
public final class LanguageBinding implements ViewBinding {
  /**
   * Same object as container, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  /**
   * bannerAll and frAds are both FrameLayout and are told apart only by their ids and constructor
   * positions.
   */
  @NonNull
  public final FrameLayout bannerAll;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDone;

  /**
   * A RecyclerView looked up like any other child.
   */
  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleStart;

  /**
   * Private, so only bind, which has checked every view, can create an instance.
   */
  private LanguageBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout container,
      @NonNull FrameLayout bannerAll,
      @NonNull FrameLayout frAds,
      @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivDone,
      @NonNull RecyclerView rcvData,
      @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleStart) {
    this.root = root;
    this.container = container;
    this.bannerAll = bannerAll;
    this.frAds = frAds;
    this.ivBack = ivBack;
    this.ivDone = ivDone;
    this.rcvData = rcvData;
    this.tvTitle = tvTitle;
    this.tvTitleStart = tvTitleStart;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without parent params and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the inflated layout as the root bind casts and searches.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageBinding bind(@NonNull View rootView) {
    // The first view not found ends the lookups; the message names its id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.banner_all;
      FrameLayout bannerAll = ViewBindings.findChildViewById(id, rootView);
      if (bannerAll == null) {
        break missingId;
      }

      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(id, rootView);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_done;
      AppCompatImageView ivDone = ViewBindings.findChildViewById(id, rootView);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.rcv_data;
      // A view with this id that is not a RecyclerView throws ClassCastException rather than
      // breaking out.
      RecyclerView rcvData = ViewBindings.findChildViewById(id, rootView);
      if (rcvData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_start;
      // If tv_title and tv_title_start were both missing, only tv_title would appear in the
      // message.
      AppCompatTextView tvTitleStart = ViewBindings.findChildViewById(id, rootView);
      if (tvTitleStart == null) {
        break missingId;
      }

      // The same root is cast again for root, so root and container are one object.
      return new LanguageBinding((LinearLayout) rootView, container, bannerAll, frAds, ivBack,
          ivDone, rcvData, tvTitle, tvTitleStart);
    }
    // When only iv_done is missing, id still holds R.id.iv_done, so the message ends with
    // :id/iv_done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
