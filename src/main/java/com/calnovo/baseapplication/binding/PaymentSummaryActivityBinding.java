/*
 * Wraps the payment summary activity layout in a holder of typed references, so callers reach the
 * app bar, error view, call-to-action, summary section and progress bar without their own lookups.
 * Both inflate overloads end in bind, which checks each required view in a fixed order and builds
 * the holder only when all of them are present. The four included sections are wrapped in their
 * own binding types, and the progress bar is kept as a plain widget. The fields are final and set
 * once in the private constructor, so a holder reflects only the tree it was bound to.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.calnovo.sdk.R;

import shared.ui.layout.binding.AppBarBinding;

public final class PaymentSummaryActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, cast once in bind, and exposed publicly while rootView is reached
   * through getRoot.
   */
  @NonNull
  public final CoordinatorLayout activityPaymentSummaryRoot;

  /**
   * Holds a nested binding rather than a raw view; bind hands the found app_bar subtree to
   * AppBarBinding.bind to build it.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final ErrorViewBinding errorViewId;

  @NonNull
  public final PaymentMethodCallToActionBinding paymentMethodCallToActionId;

  @NonNull
  public final PaymentSummaryViewIdBinding paymentSummaryViewId;

  @NonNull
  public final ProgressBar progressBar;

  private PaymentSummaryActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityPaymentSummaryRoot, @NonNull AppBarBinding appBar,
      @NonNull ErrorViewBinding errorViewId,
      @NonNull PaymentMethodCallToActionBinding paymentMethodCallToActionId,
      @NonNull PaymentSummaryViewIdBinding paymentSummaryViewId,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.activityPaymentSummaryRoot = activityPaymentSummaryRoot;
    this.appBar = appBar;
    this.errorViewId = errorViewId;
    this.paymentMethodCallToActionId = paymentMethodCallToActionId;
    this.paymentSummaryViewId = paymentSummaryViewId;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSummaryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSummaryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params for the root, and false keeps it from
    // attaching; attaching happens below only when asked. With attachToParent true, parent must
    // not be null or addView throws a NullPointerException.
    View root = inflater.inflate(com.creative.machine.R.layout.activity_payment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSummaryActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException instead of the missing-view error.
      CoordinatorLayout activityPaymentSummaryRoot = (CoordinatorLayout) rootView;

      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = com.creative.machine.R.id.error_view_id;
      View errorViewId = rootView.findViewById(id);
      if (errorViewId == null) {
        break missingId;
      }
      ErrorViewBinding binding_errorViewId = ErrorViewBinding.bind(errorViewId);

      id = com.creative.machine.R.id.payment_method_call_to_action_id;
      View paymentMethodCallToActionId = rootView.findViewById(id);
      if (paymentMethodCallToActionId == null) {
        break missingId;
      }
      PaymentMethodCallToActionBinding binding_paymentMethodCallToActionId = PaymentMethodCallToActionBinding.bind(paymentMethodCallToActionId);

      id = com.creative.machine.R.id.payment_summary_view_id;
      View paymentSummaryViewId = rootView.findViewById(id);
      if (paymentSummaryViewId == null) {
        break missingId;
      }
      PaymentSummaryViewIdBinding binding_paymentSummaryViewId = PaymentSummaryViewIdBinding.bind(paymentSummaryViewId);

      id = com.facebook.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new PaymentSummaryActivityBinding((CoordinatorLayout) rootView,
          activityPaymentSummaryRoot, binding_appBar, binding_errorViewId,
          binding_paymentMethodCallToActionId, binding_paymentSummaryViewId, progressBar);
    }
    // Reached only through a break, when id holds the last id assigned, which is the first one not
    // found. For example, if app_bar is present but error_view_id is absent, the message ends with
    // the resource name of error_view_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
