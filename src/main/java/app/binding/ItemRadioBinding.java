/*
 * Inflates item_language and binds its ConstraintLayout root together with a check image, a
 * circular image, a radio button and a text view. Both inflate methods end in bind. bind finds
 * ic_check, iv_flag, rb_language and tv_language in that order and passes them to the constructor.
 * The first missing ID stops the search and is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

public final class ItemRadioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final AppCompatRadioButton radio;

  @NonNull
  public final AppCompatImageView tick;

  @NonNull
  public final AppCompatTextView title;

  /**
   * tick is taken second, although the field list puts avatar first. The four child parameters all
   * have different classes, so a misordered call is rejected by the compiler.
   */
  public ItemRadioBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView tick,
      @NonNull CircleImageView avatar, @NonNull AppCompatRadioButton radio,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.radio = radio;
    this.tick = tick;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the row's own root. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from the layout IDs: ic_check becomes tick, iv_flag becomes avatar,
      // rb_language becomes radio and tv_language becomes title.
      id = R.id.ic_check;
      AppCompatImageView tick = ViewBindings.findChildViewById(id, rootView);
      if (tick == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      CircleImageView avatar = ViewBindings.findChildViewById(id, rootView);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.rb_language;
      AppCompatRadioButton radio = ViewBindings.findChildViewById(id, rootView);
      if (radio == null) {
        break missingId;
      }

      id = R.id.tv_language;
      AppCompatTextView title = ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four views are found.
      return new ItemRadioBinding((ConstraintLayout) rootView, tick, avatar, radio, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
