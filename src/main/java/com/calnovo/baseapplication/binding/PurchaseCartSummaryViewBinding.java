/*
 * Holds only the root of the cart summary layout, with no child views bound. bind requires that
 * root to be a non-null LinearLayout.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.creative.machine.R;

public final class PurchaseCartSummaryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PurchaseCartSummaryViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseCartSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseCartSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies the root's layout params even though attaching happens
    // separately just below.
    View root = inflater.inflate(R.layout.purchase_cart_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseCartSummaryViewBinding bind(@NonNull View rootView) {
    // A null root is rejected here; otherwise the cast would accept it and getRoot() would return
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PurchaseCartSummaryViewBinding((LinearLayout) rootView);
  }
}
