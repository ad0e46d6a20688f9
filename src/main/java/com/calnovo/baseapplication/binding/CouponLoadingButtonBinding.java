/*
 * Holds typed references to the views of the coupon_loading_button layout: an added-coupon icon,
 * the button itself and a loading progress bar. inflate builds the layout and passes its root to
 * bind. bind finds the three views in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names its id. The root is stored as a ConstraintLayout and returned by
 * getRoot.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.creative.machine.R;

public final class CouponLoadingButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView couponAddedIcon;

  @NonNull
  public final Button couponLoadingButton;

  @NonNull
  public final ProgressBar loadingProgress;

  private CouponLoadingButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView couponAddedIcon, @NonNull Button couponLoadingButton,
      @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.couponAddedIcon = couponAddedIcon;
    this.couponLoadingButton = couponLoadingButton;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponLoadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponLoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false keeps layout params matching the parent while leaving the
    // single add to the branch below.
    View root = inflater.inflate(R.layout.coupon_loading_button, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponLoadingButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order; if both the icon and the button were missing, only the icon's
      // id would be reported.
      id = R.id.coupon_added_icon;
      ImageView couponAddedIcon = rootView.findViewById(id);
      if (couponAddedIcon == null) {
        break missingId;
      }

      id = R.id.coupon_loading_button;
      Button couponLoadingButton = rootView.findViewById(id);
      if (couponLoadingButton == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new CouponLoadingButtonBinding((ConstraintLayout) rootView, couponAddedIcon,
          couponLoadingButton, loadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
