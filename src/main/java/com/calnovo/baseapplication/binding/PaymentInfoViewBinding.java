/*
 * Binds the payment information layout: a LinearLayout root with TextViews for payment method,
 * address, city, state and country, two label and item rows, and a LinearLayout for the second
 * row. bind looks up the ten children in alphabetical id order and throws on the first missing
 * one, naming its resource. No text or visibility is set on the views here.
 * PaymentSummaryViewIdBinding binds this layout as an included child, so its failures also surface
 * from there.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.creative.machine.R;

public final class PaymentInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * secondRow holds the container view itself. The binding checks tvSecondRowLabel and
   * tvSecondRowItem separately, looking each up from the root, and does not require them to sit
   * inside this container.
   */
  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvFirstRowItem;

  @NonNull
  public final TextView tvFirstRowLabel;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvSecondRowItem;

  @NonNull
  public final TextView tvSecondRowLabel;

  @NonNull
  public final TextView tvState;

  private PaymentInfoViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout secondRow, @NonNull TextView tvAddress, @NonNull TextView tvCity, @NonNull TextView tvCountry, @NonNull TextView tvFirstRowItem, @NonNull TextView tvFirstRowLabel, @NonNull TextView tvPaymentMethod, @NonNull TextView tvSecondRowItem, @NonNull TextView tvSecondRowLabel, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.secondRow = secondRow;
    this.tvAddress = tvAddress;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
    this.tvFirstRowItem = tvFirstRowItem;
    this.tvFirstRowLabel = tvFirstRowLabel;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvSecondRowItem = tvSecondRowItem;
    this.tvSecondRowLabel = tvSecondRowLabel;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup. If tv_first_row_label is missing, the five
    // lookups before it succeed and id holds R.id.tv_first_row_label at the break. That name goes
    // into the exception even if tv_state is missing too.
    missingId: {
      id = R.id.second_row;
      LinearLayout secondRow = rootView.findViewById(id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.tv_address;
      // findViewById searches the root and all of its descendants, so each view only needs the
      // right id somewhere in the tree. If an id occurs twice, the first match in that search is
      // bound.
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_first_row_item;
      TextView tvFirstRowItem = rootView.findViewById(id);
      if (tvFirstRowItem == null) {
        break missingId;
      }

      id = R.id.tv_first_row_label;
      TextView tvFirstRowLabel = rootView.findViewById(id);
      if (tvFirstRowLabel == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = rootView.findViewById(id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_second_row_item;
      TextView tvSecondRowItem = rootView.findViewById(id);
      if (tvSecondRowItem == null) {
        break missingId;
      }

      id = R.id.tv_second_row_label;
      TextView tvSecondRowLabel = rootView.findViewById(id);
      if (tvSecondRowLabel == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new PaymentInfoViewBinding((LinearLayout) rootView, secondRow, tvAddress, tvCity, tvCountry, tvFirstRowItem, tvFirstRowLabel, tvPaymentMethod, tvSecondRowItem, tvSecondRowLabel, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
