/*
 * Holds typed references to the activity_purchase_confirmation layout, whose CoordinatorLayout
 * root is also exposed as activityPaymentSummaryRoot. bind resolves the app bar and two summary
 * views as required includes, each wrapped in its own nested binding. Two card views are looked up
 * without checks and may be null. Missing required views stop bind with an exception that names
 * the id, while missing optional cards do not.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.calnovo.sdk.R;

import shared.ui.layout.binding.AppBarBinding;

/**
 * Binding for activity_purchase_confirmation; ids come from both com.calnovo.sdk.R and
 * com.creative.machine.R, so each lookup names its package.
 */
public final class PurchaseConfirmationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView; bind casts the root once for this field and again for the
   * constructor.
   */
  @NonNull
  public final CoordinatorLayout activityPaymentSummaryRoot;

  @NonNull
  public final AppBarBinding appBar;

  // Optional: not present in every variant of the layout
  @Nullable
  public final CardView detailsCardView;

  /**
   * Like detailsCardView, this can be null after bind, so callers must check it before use.
   */
  @Nullable
  public final CardView llConfirmFooter;

  /**
   * A nested binding built from the included view, not the view itself.
   */
  @NonNull
  public final PurchaseCartSummaryViewBinding purchaseCartSummaryViewId;

  @NonNull
  public final PaymentSummaryViewBinding purchasePaymentSummaryViewId;

  private PurchaseConfirmationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityPaymentSummaryRoot, @NonNull AppBarBinding appBar,
      @Nullable CardView detailsCardView, @Nullable CardView llConfirmFooter,
      @NonNull PurchaseCartSummaryViewBinding purchaseCartSummaryViewId,
      @NonNull PaymentSummaryViewBinding purchasePaymentSummaryViewId) {
    this.rootView = rootView;
    this.activityPaymentSummaryRoot = activityPaymentSummaryRoot;
    this.appBar = appBar;
    this.detailsCardView = detailsCardView;
    this.llConfirmFooter = llConfirmFooter;
    this.purchaseCartSummaryViewId = purchaseCartSummaryViewId;
    this.purchasePaymentSummaryViewId = purchasePaymentSummaryViewId;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout params are not generated and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is from com.creative.machine.R, while the unqualified R in this file is
    // com.calnovo.sdk.R.
    View root = inflater.inflate(com.creative.machine.R.layout.activity_purchase_confirmation, parent, false);
    // A null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseConfirmationBinding bind(@NonNull View rootView) {
    // id only tracks required lookups; the two optional card lookups never assign it.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException before id is ever set.
      CoordinatorLayout activityPaymentSummaryRoot = (CoordinatorLayout) rootView;

      // app_bar uses com.calnovo.sdk.R, the file's imported R.
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      // There is no null check here: an absent details_card_view leaves this null and does not
      // throw, and the id never appears in an error message.
      CardView detailsCardView = rootView.findViewById(com.creative.machine.R.id.details_card_view);

      CardView llConfirmFooter = rootView.findViewById(com.creative.machine.R.id.ll_confirm_footer);

      // Required views from here on use com.creative.machine.R, unlike app_bar above.
      id = com.creative.machine.R.id.purchase_cart_summary_view_id;
      View purchaseCartSummaryViewId = rootView.findViewById(id);
      if (purchaseCartSummaryViewId == null) {
        break missingId;
      }
      // Each include is bound as soon as it is found, so the cart summary binding is already
      // created if the payment summary lookup then fails.
      PurchaseCartSummaryViewBinding binding_purchaseCartSummaryViewId = PurchaseCartSummaryViewBinding.bind(purchaseCartSummaryViewId);

      id = com.creative.machine.R.id.purchase_payment_summary_view_id;
      View purchasePaymentSummaryViewId = rootView.findViewById(id);
      if (purchasePaymentSummaryViewId == null) {
        break missingId;
      }
      PaymentSummaryViewBinding binding_purchasePaymentSummaryViewId = PaymentSummaryViewBinding.bind(purchasePaymentSummaryViewId);

      // Reached only when app_bar and both summary views were found; the two card references are
      // passed through as they are, null or not.
      return new PurchaseConfirmationBinding((CoordinatorLayout) rootView,
          activityPaymentSummaryRoot, binding_appBar, detailsCardView, llConfirmFooter,
          binding_purchaseCartSummaryViewId, binding_purchasePaymentSummaryViewId);
    }
    // For example, a missing purchase_payment_summary_view_id leaves id at that constant, and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
