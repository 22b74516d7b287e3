/*
 * Gives typed access to the eight named views of activity_devices and its ConstraintLayout root.
 * The usual path is inflate, which builds the tree, then bind, which looks up each id in order.
 * Only when all of them are present does bind build the binding. The first missing id stops the
 * search and is reported by name in a NullPointerException, so callers never see a binding with an
 * absent view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

/**
 * Binding for activity_devices: the device list, its empty state, the subscribe strip and the
 * web browser cast entry.
 */
public final class ActivityDevicesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final AppCompatImageView icBack;

  /**
   * The binding only holds the list view; any adapter is set by the caller.
   */
  @NonNull
  public final RecyclerView rcvDevices;

  @NonNull
  public final RelativeLayout rlNoDevice;

  @NonNull
  public final RelativeLayout rlSub;

  @NonNull
  public final AppCompatTextView tvSub;

  @NonNull
  public final LinearLayout webBrowserCast;

  /**
   * Private, so the only way in is bind, which ensures every argument was found.
   */
  private ActivityDevicesBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout contentLayout,
      @NonNull FrameLayout frAds,
      @NonNull AppCompatImageView icBack,
      @NonNull RecyclerView rcvDevices,
      @NonNull RelativeLayout rlNoDevice,
      @NonNull RelativeLayout rlSub,
      @NonNull AppCompatTextView tvSub,
      @NonNull LinearLayout webBrowserCast) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.frAds = frAds;
    this.icBack = icBack;
    this.rcvDevices = rcvDevices;
    this.rlNoDevice = rlNoDevice;
    this.rlSub = rlSub;
    this.tvSub = tvSub;
    this.webBrowserCast = webBrowserCast;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no layout params from a parent and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so inflate returns the layout's own root
    // rather than parent. addView then attaches it when asked.
    View root = inflater.inflate(R.layout.activity_devices, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevicesBinding bind(@NonNull View rootView) {
    // The first view not found ends the lookups; the message names its id.
    int id;
    // A labeled block stands in for a helper: breaking out skips the return and reaches the throw,
    // with id set to the failed lookup. For a layout that lacks rl_sub, the message names rl_sub
    // and the later ids are never searched.
    missingId: {
      id = R.id.content_layout;
      // The declared type drives the generic lookup. A different view type under this id throws
      // ClassCastException instead of giving null.
      LinearLayout contentLayout = ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(id, rootView);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.ic_back;
      AppCompatImageView icBack = ViewBindings.findChildViewById(id, rootView);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.rcv_devices;
      RecyclerView rcvDevices = ViewBindings.findChildViewById(id, rootView);
      if (rcvDevices == null) {
        break missingId;
      }

      id = R.id.rl_no_device;
      RelativeLayout rlNoDevice = ViewBindings.findChildViewById(id, rootView);
      if (rlNoDevice == null) {
        break missingId;
      }

      id = R.id.rl_sub;
      RelativeLayout rlSub = ViewBindings.findChildViewById(id, rootView);
      if (rlSub == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      AppCompatTextView tvSub = ViewBindings.findChildViewById(id, rootView);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.web_browser_cast;
      LinearLayout webBrowserCast = ViewBindings.findChildViewById(id, rootView);
      if (webBrowserCast == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws if the layout's top view is a different type.
      return new ActivityDevicesBinding((ConstraintLayout) rootView, contentLayout, frAds, icBack,
          rcvDevices, rlNoDevice, rlSub, tvSub, webBrowserCast);
    }
    // getResourceName yields the full package:id/entry name for the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
