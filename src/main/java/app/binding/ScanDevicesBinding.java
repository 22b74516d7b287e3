/*
 * Inflates dialog_scan_devices and binds a ConstraintLayout root with ten children: a
 * RecyclerView, two LinearLayouts, a ConstraintLayout, three plain Views and three
 * AppCompatTextViews. inflate delegates to bind. bind looks up every ID in a fixed order and stops
 * at the first one missing with a NullPointerException naming it. Otherwise it builds the binding
 * through the constructor, which stores each view in a final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

public final class ScanDevicesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout webBrowserCast;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * footerDivider, scanning1 and topDivider are plain Views, so any view class under those IDs
   * passes the lookups.
   */
  @NonNull
  public final View footerDivider;

  @NonNull
  public final View scanning1;

  @NonNull
  public final AppCompatTextView btnCandle;

  @NonNull
  public final RecyclerView rclRouter;

  @NonNull
  public final AppCompatTextView txtConnect;

  @NonNull
  public final AppCompatTextView txtNoDevices;

  @NonNull
  public final View topDivider;

  /**
   * The three View parameters can be exchanged without a compile error, and so can the three
   * AppCompatTextView parameters.
   */
  public ScanDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCandle, @NonNull LinearLayout layout,
      @NonNull ConstraintLayout contentLayout, @NonNull View footerDivider,
      @NonNull RecyclerView rclRouter, @NonNull View scanning1,
      @NonNull View topDivider, @NonNull AppCompatTextView txtConnect,
      @NonNull AppCompatTextView txtNoDevices, @NonNull LinearLayout webBrowserCast) {
    // webBrowserCast is the last parameter, not the third. The third is layout, and both have the
    // same type, so mixing them up still compiles.
    this.rootView = rootView;
    this.webBrowserCast = webBrowserCast;
    this.layout = layout;
    this.contentLayout = contentLayout;
    this.footerDivider = footerDivider;
    this.scanning1 = scanning1;
    this.btnCandle = btnCandle;
    this.rclRouter = rclRouter;
    this.txtConnect = txtConnect;
    this.txtNoDevices = txtNoDevices;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so bind always receives the dialog's
    // own root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_scan_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanDevicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_candle;
      AppCompatTextView btnCandle = ViewBindings.findChildViewById(id, rootView);
      if (btnCandle == null) {
        break missingId;
      }

      // layout is looked up before content_layout, so a layout missing both reports id/layout.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(id, rootView);
      if (layout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(id, rootView);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.rcl_router;
      // rcl_router must hold a RecyclerView or a subclass, otherwise this assignment throws
      // ClassCastException.
      RecyclerView rclRouter = ViewBindings.findChildViewById(id, rootView);
      if (rclRouter == null) {
        break missingId;
      }

      id = R.id.scanning1;
      View scanning1 = ViewBindings.findChildViewById(id, rootView);
      if (scanning1 == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(id, rootView);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.txt_connect;
      AppCompatTextView txtConnect = ViewBindings.findChildViewById(id, rootView);
      if (txtConnect == null) {
        break missingId;
      }

      id = R.id.txt_no_devices;
      AppCompatTextView txtNoDevices = ViewBindings.findChildViewById(id, rootView);
      if (txtNoDevices == null) {
        break missingId;
      }

      id = R.id.web_browser_cast;
      LinearLayout webBrowserCast = ViewBindings.findChildViewById(id, rootView);
      if (webBrowserCast == null) {
        break missingId;
      }

      // The cast root and the ten views are passed in lookup order, which matches the constructor
      // with webBrowserCast last. A root that is not a ConstraintLayout fails only here, after
      // every ID was found.
      return new ScanDevicesBinding((ConstraintLayout) rootView, btnCandle, layout, contentLayout, footerDivider, rclRouter, scanning1, topDivider, txtConnect, txtNoDevices, webBrowserCast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
