/*
 * Binds the premium offers screen: inflate builds activity_premium and passes its root to bind,
 * which looks up nine views and hands them with the LinearLayout root to the private constructor.
 * Each offer appears as a LinearLayout container plus a separate text view for its price or trial
 * text. Setting a price therefore acts on a different field than the offer's container. No state
 * is held beyond these final references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

/**
 * Binding for activity_premium: close, and each offer's layout with its price or trial text.
 */
public final class PremiumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final LinearLayout freeTrialLayout;

  @NonNull
  public final AppCompatTextView freeTrialText;

  @NonNull
  public final LinearLayout lifetimeLayout;

  @NonNull
  public final LinearLayout monthLayout;

  @NonNull
  public final AppCompatTextView priceLifetime;

  @NonNull
  public final AppCompatTextView priceMonth;

  @NonNull
  public final AppCompatTextView priceYear;

  @NonNull
  public final LinearLayout yearLayout;

  /**
   * Parameters follow alphabetical id order, so an offer's layout and its price are not adjacent:
   * monthLayout comes before priceLifetime, and yearLayout comes last. With four LinearLayout and
   * four AppCompatTextView parameters, a swap in bind still compiles.
   */
  private PremiumBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageView closeButton,
      @NonNull LinearLayout freeTrialLayout,
      @NonNull AppCompatTextView freeTrialText,
      @NonNull LinearLayout lifetimeLayout,
      @NonNull LinearLayout monthLayout,
      @NonNull AppCompatTextView priceLifetime,
      @NonNull AppCompatTextView priceMonth,
      @NonNull AppCompatTextView priceYear,
      @NonNull LinearLayout yearLayout) {
    this.root = root;
    this.closeButton = closeButton;
    this.freeTrialLayout = freeTrialLayout;
    this.freeTrialText = freeTrialText;
    this.lifetimeLayout = lifetimeLayout;
    this.monthLayout = monthLayout;
    this.priceLifetime = priceLifetime;
    this.priceMonth = priceMonth;
    this.priceYear = priceYear;
    this.yearLayout = yearLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root has no parent-derived layout params and is not attached.
   */
  @NonNull
  public static PremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    // True requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumBinding bind(@NonNull View rootView) {
    // The first view not found ends the lookups; the message names its id.
    int id;
    // Each of the nine lookups runs against rootView itself, so the order matters only for which
    // missing id gets reported when several are absent.
    missingId: {
      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.free_trial_layout;
      LinearLayout freeTrialLayout = ViewBindings.findChildViewById(id, rootView);
      if (freeTrialLayout == null) {
        break missingId;
      }

      id = R.id.free_trial_text;
      AppCompatTextView freeTrialText = ViewBindings.findChildViewById(id, rootView);
      if (freeTrialText == null) {
        break missingId;
      }

      id = R.id.lifetime_layout;
      LinearLayout lifetimeLayout = ViewBindings.findChildViewById(id, rootView);
      if (lifetimeLayout == null) {
        break missingId;
      }

      id = R.id.month_layout;
      LinearLayout monthLayout = ViewBindings.findChildViewById(id, rootView);
      if (monthLayout == null) {
        break missingId;
      }

      id = R.id.price_lifetime;
      AppCompatTextView priceLifetime = ViewBindings.findChildViewById(id, rootView);
      if (priceLifetime == null) {
        break missingId;
      }

      id = R.id.price_month;
      AppCompatTextView priceMonth = ViewBindings.findChildViewById(id, rootView);
      if (priceMonth == null) {
        break missingId;
      }

      id = R.id.price_year;
      AppCompatTextView priceYear = ViewBindings.findChildViewById(id, rootView);
      if (priceYear == null) {
        break missingId;
      }

      id = R.id.year_layout;
      LinearLayout yearLayout = ViewBindings.findChildViewById(id, rootView);
      if (yearLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if activity_premium's top element is not a
      // LinearLayout.
      return new PremiumBinding((LinearLayout) rootView, closeButton, freeTrialLayout,
          freeTrialText, lifetimeLayout, monthLayout, priceLifetime, priceMonth, priceYear,
          yearLayout);
    }
    // Example: if close_button, free_trial_layout and free_trial_text exist but lifetime_layout
    // does not, id holds lifetime_layout, and the message ends with its name of the form
    // package:id/lifetime_layout. Later ids such as price_month are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
