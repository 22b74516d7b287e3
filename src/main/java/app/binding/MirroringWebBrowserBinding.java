package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvato.castto.tv.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the web browser mirroring screen. Instances come from inflate or from the
 * constructor.
 */
public final class MirroringWebBrowserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerContainerAll;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout layoutIp;

  @NonNull
  public final AppCompatButton startButton;

  @NonNull
  public final View viewShimmer;

  @NonNull
  public final AppCompatTextView tvIp;

  public MirroringWebBrowserBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerContainerAll, @NonNull AppCompatButton startButton,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout layoutIp,
      @NonNull View viewShimmer, @NonNull AppCompatTextView tvIp) {
    this.rootView = rootView;
    this.bannerContainerAll = bannerContainerAll;
    this.ivBack = ivBack;
    this.layoutIp = layoutIp;
    this.startButton = startButton;
    this.viewShimmer = viewShimmer;
    this.tvIp = tvIp;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the root to the window or
   * a container. Every ID below must exist in the layout, including ic_order_layout, layout_title
   * and title, which are not kept.
   */
  @NonNull
  public static MirroringWebBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_mirroring_web_browser, null, false);
    int id;
    // Lookups run in this order. The first null breaks out with id still holding that ID, so the
    // exception names the first missing view.
    missingId: {
      id = R.id.banner_all;
      FrameLayout bannerContainerAll = ViewBindings.findChildViewById(id, root);
      if (bannerContainerAll == null) {
        break missingId;
      }

      id = R.id.button_start;
      AppCompatButton startButton = ViewBindings.findChildViewById(id, root);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.ic_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(id, root);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ic_order_layout;
      AppCompatImageView icOrderLayout = ViewBindings.findChildViewById(id, root);
      if (icOrderLayout == null) {
        break missingId;
      }

      id = R.id.ip_view;
      LinearLayout layoutIp = ViewBindings.findChildViewById(id, root);
      if (layoutIp == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(id, root);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View viewShimmer = ViewBindings.findChildViewById(id, root);
      if (viewShimmer == null) {
        break missingId;
      }

      // This ID comes from the com.appsflyer R class rather than the app's own R.
      id = com.appsflyer.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(id, root);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      AppCompatTextView tvIp = ViewBindings.findChildViewById(id, root);
      if (tvIp == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException after
      // every lookup has passed.
      return new MirroringWebBrowserBinding((LinearLayout) root, bannerContainerAll, startButton,
          ivBack, layoutIp, viewShimmer, tvIp);
    }
    // getResourceName gives the "package:type/entry" form, so the message shows the readable ID
    // instead of its number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
