/*
 * Binds the media-source menu of the home screen: bind finds the six entry containers in a fixed
 * order and passes them with the LinearLayout root to the private constructor. inflate only builds
 * the tree from layout_main_category and delegates to bind. MainBinding calls bind directly on the
 * view found by its category_layout id. Every field is final and non-null once construction
 * succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

/**
 * Binding for layout_main_category, included in activity_main as categoryLayout: one entry per
 * media source, all of one type.
 */
public final class LayoutMainCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout audios;

  @NonNull
  public final ConstraintLayout drive;

  @NonNull
  public final ConstraintLayout imageOnline;

  @NonNull
  public final ConstraintLayout images;

  @NonNull
  public final ConstraintLayout videos;

  @NonNull
  public final ConstraintLayout youTobe;

  /**
   * The parameter order matches both the field order and bind's lookup order. All six entry
   * parameters are ConstraintLayout, so swapping two arguments would still compile but would bind
   * the wrong entries.
   */
  private LayoutMainCategoryBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout audios,
      @NonNull ConstraintLayout drive,
      @NonNull ConstraintLayout imageOnline,
      @NonNull ConstraintLayout images,
      @NonNull ConstraintLayout videos,
      @NonNull ConstraintLayout youTobe) {
    this.root = root;
    this.audios = audios;
    this.drive = drive;
    this.imageOnline = imageOnline;
    this.images = images;
    this.videos = videos;
    this.youTobe = youTobe;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMainCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_main_category, parent, false);
    // When true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainCategoryBinding bind(@NonNull View rootView) {
    // The first view not found ends the lookups; the message names its id.
    int id;
    // Any break jumps past the return below and falls through to the throw. The label and the
    // later local String share the name missingId, which Java allows because labels have their own
    // namespace.
    missingId: {
      id = R.id.audios;
      ConstraintLayout audios = ViewBindings.findChildViewById(id, rootView);
      if (audios == null) {
        break missingId;
      }

      id = R.id.drive;
      ConstraintLayout drive = ViewBindings.findChildViewById(id, rootView);
      if (drive == null) {
        break missingId;
      }

      id = R.id.image_online;
      ConstraintLayout imageOnline = ViewBindings.findChildViewById(id, rootView);
      if (imageOnline == null) {
        break missingId;
      }

      id = R.id.images;
      ConstraintLayout images = ViewBindings.findChildViewById(id, rootView);
      if (images == null) {
        break missingId;
      }

      id = R.id.videos;
      ConstraintLayout videos = ViewBindings.findChildViewById(id, rootView);
      if (videos == null) {
        break missingId;
      }

      id = R.id.you_tobe;
      ConstraintLayout youTobe = ViewBindings.findChildViewById(id, rootView);
      if (youTobe == null) {
        break missingId;
      }

      // Reached only if all six lookups returned views; the cast fails with ClassCastException
      // when the root is not a LinearLayout.
      return new LayoutMainCategoryBinding((LinearLayout) rootView, audios, drive, imageOnline,
          images, videos, youTobe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
