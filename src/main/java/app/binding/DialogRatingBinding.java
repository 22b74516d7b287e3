/*
 * Binds the rating dialog: inflate builds the layout, and bind finds the picture, the title text,
 * the RatingBar and the Later and Rate texts under the root, in that order. The first absent view
 * aborts bind with a NullPointerException naming it, so a returned binding never holds a null
 * view. Only the three-argument inflate exists, so callers always state the parent and whether to
 * attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

/**
 * Binding for dialog_rating: the face picture for the chosen stars, the title, the five-star bar
 * and the Later and Rate buttons.
 */
public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ratingImage;

  @NonNull
  public final AppCompatTextView rateUsText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final AppCompatTextView laterButton;

  @NonNull
  public final AppCompatTextView rateButton;

  /**
   * Public, so callers already holding the views can build a binding directly, bypassing bind's
   * checks.
   */
  public DialogRatingBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ratingImage,
      @NonNull AppCompatTextView rateUsText, @NonNull RatingBar ratingBar,
      @NonNull AppCompatTextView laterButton, @NonNull AppCompatTextView rateButton) {
    this.rootView = rootView;
    this.ratingImage = ratingImage;
    this.rateUsText = rateUsText;
    this.ratingBar = ratingBar;
    this.laterButton = laterButton;
    this.rateButton = rateButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching the root; when attachToParent is true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    // Lookups run in this order; the first missing view breaks out with id still holding its ID.
    int id;
    missingId: {
      id = R.id.rating_image;
      AppCompatImageView ratingImage = ViewBindings.findChildViewById(id, rootView);
      if (ratingImage == null) {
        break missingId;
      }

      id = R.id.rate_us_text;
      AppCompatTextView rateUsText = ViewBindings.findChildViewById(id, rootView);
      if (rateUsText == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // ratingBar is a plain RatingBar, unlike the AppCompat views around it; a view with this id
      // of another class throws ClassCastException at this assignment.
      RatingBar ratingBar = ViewBindings.findChildViewById(id, rootView);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.later_button;
      AppCompatTextView laterButton = ViewBindings.findChildViewById(id, rootView);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.rate_button;
      AppCompatTextView rateButton = ViewBindings.findChildViewById(id, rootView);
      if (rateButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogRatingBinding((LinearLayout) rootView, ratingImage, rateUsText, ratingBar,
          laterButton, rateButton);
    }
    // Example: if later_button is missing, the image, title and rating bar were found, id holds
    // R.id.later_button, and the message ends in id/later_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
