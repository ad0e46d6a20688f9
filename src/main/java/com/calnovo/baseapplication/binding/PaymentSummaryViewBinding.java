/*
 * Binds the purchase payment summary view layout, whose root is a ConstraintLayout, to typed
 * fields for the edit icon, the nested payment info section and the title. inflate loads the
 * layout and defers to bind. bind looks up each required child in turn and throws with the first
 * absent id.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.creative.machine.R;

public final class PaymentSummaryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editPaymentInfo;

  @NonNull
  public final PaymentInfoViewBinding paymentInfoView;

  /**
   * Same object as rootView; bind casts the root rather than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout paymentSummaryRoot;

  @NonNull
  public final TextView paymentTitle;

  private PaymentSummaryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editPaymentInfo, @NonNull PaymentInfoViewBinding paymentInfoView,
      @NonNull ConstraintLayout paymentSummaryRoot, @NonNull TextView paymentTitle) {
    this.rootView = rootView;
    this.editPaymentInfo = editPaymentInfo;
    this.paymentInfoView = paymentInfoView;
    this.paymentSummaryRoot = paymentSummaryRoot;
    this.paymentTitle = paymentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching it; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.purchase_payment_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSummaryViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_payment_info;
      ImageView editPaymentInfo = rootView.findViewById(id);
      if (editPaymentInfo == null) {
        break missingId;
      }

      // A missing payment_info_view stops here, before the nested binding is built, so
      // PaymentInfoViewBinding.bind is only reached with a non-null view.
      id = R.id.payment_info_view;
      View paymentInfoView = rootView.findViewById(id);
      if (paymentInfoView == null) {
        break missingId;
      }
      PaymentInfoViewBinding binding_paymentInfoView = PaymentInfoViewBinding.bind(paymentInfoView);

      // The cast sits after two lookups. A root of the wrong type therefore throws
      // ClassCastException only if edit_payment_info and payment_info_view were both found;
      // otherwise the missing-view error is thrown first.
      ConstraintLayout paymentSummaryRoot = (ConstraintLayout) rootView;

      id = R.id.payment_title;
      TextView paymentTitle = rootView.findViewById(id);
      if (paymentTitle == null) {
        break missingId;
      }

      return new PaymentSummaryViewBinding((ConstraintLayout) rootView, editPaymentInfo,
          binding_paymentInfoView, paymentSummaryRoot, paymentTitle);
    }
    // id still holds the id that failed, for example payment_title when the first two lookups
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
