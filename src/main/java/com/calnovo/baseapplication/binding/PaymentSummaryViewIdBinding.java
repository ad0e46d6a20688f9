/*
 * Binds the payment summary layout: a LinearLayout root with delete and update buttons and an
 * included payment information view, which is bound through PaymentInfoViewBinding. The root also
 * serves as paymentSummaryRoot. Errors come from two levels. A missing button or include id is
 * reported here, while a missing field inside the include is reported by the nested bind.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.creative.machine.R;

public final class PaymentSummaryViewIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final PaymentInfoViewBinding paymentInformationViewId;

  @NonNull
  public final LinearLayout paymentSummaryRoot;

  private PaymentSummaryViewIdBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete, @NonNull Button btnUpdate, @NonNull PaymentInfoViewBinding paymentInformationViewId, @NonNull LinearLayout paymentSummaryRoot) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnUpdate = btnUpdate;
    this.paymentInformationViewId = paymentInformationViewId;
    this.paymentSummaryRoot = paymentSummaryRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSummaryViewIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSummaryViewIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_summary_view_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSummaryViewIdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.payment_information_view_id;
      // Looked up as a plain View; its type is checked only by the nested bind, which casts it to
      // LinearLayout.
      View paymentInformationViewId = rootView.findViewById(id);
      if (paymentInformationViewId == null) {
        break missingId;
      }
      // This call can throw for any of the ten inner ids. So an exception naming, say, tv_city
      // comes from here, not from the message at the end of this method.
      PaymentInfoViewBinding binding_paymentInformationViewId = PaymentInfoViewBinding.bind(paymentInformationViewId);

      // The same object as rootView, with no lookup, so it can never be reported as missing.
      LinearLayout paymentSummaryRoot = (LinearLayout) rootView;

      return new PaymentSummaryViewIdBinding((LinearLayout) rootView, btnDelete, btnUpdate, binding_paymentInformationViewId, paymentSummaryRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
