/*
 * Wraps one inflated item_web_media row and exposes its thumbnail, name, type text, the resolution
 * container and the resolution text inside it. inflate builds the view tree and calls bind, which
 * needs all five ids before it constructs the binding. A missing one ends in a
 * NullPointerException naming that id. The container and its text are held separately, so a caller
 * can act on the whole row or on the text alone.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

/**
 * Binding for item_web_media, one media found in a web page: thumbnail, name, type and the
 * resolution row.
 */
public final class ItemWebMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the thumbnail in this layout; the video row binding calls the same kind of view ivPhoto.
   */
  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final AppCompatTextView tvFileName;

  @NonNull
  public final AppCompatTextView tvFileType;

  /**
   * The container for the resolution text, a separate reference from tvResolution.
   */
  @NonNull
  public final LinearLayout llResolution;

  @NonNull
  public final AppCompatTextView tvResolution;

  /**
   * tvFileName, tvFileType and tvResolution all share a type, so only their positions here tell
   * them apart.
   */
  public ItemWebMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivVideo, @NonNull AppCompatTextView tvFileName,
      @NonNull AppCompatTextView tvFileType, @NonNull LinearLayout llResolution,
      @NonNull AppCompatTextView tvResolution) {
    this.rootView = rootView;
    this.ivVideo = ivVideo;
    this.tvFileName = tvFileName;
    this.tvFileType = tvFileType;
    this.llResolution = llResolution;
    this.tvResolution = tvResolution;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates item_web_media with parent's layout params; attachToParent adds the root to parent.
   */
  @NonNull
  public static ItemWebMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the row, not parent, as the root bind searches.
    View root = inflater.inflate(R.layout.item_web_media, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebMediaBinding bind(@NonNull View rootView) {
    // Lookups run in this order; the first missing view breaks out with id still holding its ID.
    int id;
    missingId: {
      id = R.id.iv_video;
      AppCompatImageView ivVideo = ViewBindings.findChildViewById(id, rootView);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      AppCompatTextView tvFileName = ViewBindings.findChildViewById(id, rootView);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_type;
      AppCompatTextView tvFileType = ViewBindings.findChildViewById(id, rootView);
      if (tvFileType == null) {
        break missingId;
      }

      id = R.id.ll_resolution;
      // A view with this id that is not a LinearLayout throws ClassCastException.
      LinearLayout llResolution = ViewBindings.findChildViewById(id, rootView);
      if (llResolution == null) {
        break missingId;
      }

      id = R.id.tv_resolution;
      // Looked up from the row root, not from llResolution, so this id only has to exist somewhere
      // under the row.
      AppCompatTextView tvResolution = ViewBindings.findChildViewById(id, rootView);
      if (tvResolution == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemWebMediaBinding((ConstraintLayout) rootView, ivVideo, tvFileName, tvFileType,
          llResolution, tvResolution);
    }
    // The missing id is reported by resource name, such as the package followed by
    // :id/tv_resolution.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
