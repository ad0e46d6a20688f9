/*
 * Binds a card form whose root is a CardView. inflate creates the tree and hands it to bind, which
 * finds the first-name, last-name and card-number text fields and three TextInputLayout views by
 * id, then stores all six in final fields. A missing id ends binding with a NullPointerException
 * naming that id.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.creative.machine.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CardFormViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextInputEditText cardFirstNameField;

  @NonNull
  public final TextInputLayout cardFirstNameTip;

  @NonNull
  public final TextInputEditText cardLastNameField;

  @NonNull
  public final TextInputEditText cardNumberField;

  @NonNull
  public final TextInputLayout cardNumberTip;

  @NonNull
  public final TextInputLayout lastNameTip;

  /**
   * Private; only bind calls it, once all six views are found.
   */
  private CardFormViewBinding(@NonNull CardView rootView,
      @NonNull TextInputEditText cardFirstNameField, @NonNull TextInputLayout cardFirstNameTip,
      @NonNull TextInputEditText cardLastNameField, @NonNull TextInputEditText cardNumberField,
      @NonNull TextInputLayout cardNumberTip, @NonNull TextInputLayout lastNameTip) {
    this.rootView = rootView;
    this.cardFirstNameField = cardFirstNameField;
    this.cardFirstNameTip = cardFirstNameTip;
    this.cardLastNameField = cardLastNameField;
    this.cardNumberField = cardNumberField;
    this.cardNumberTip = cardNumberTip;
    this.lastNameTip = lastNameTip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFormViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, because attaching through the inflater would return the parent
   * instead of the root bind needs; a given parent still supplies LayoutParams.
   */
  @NonNull
  public static CardFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_form_view, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The CardView cast happens only in the return, after all six lookups pass, so a root of another
   * type with every id present fails with ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public static CardFormViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first miss: with card_first_name_field found but card_first_name_tip
    // absent, the exception names card_first_name_tip.
    missingId: {
      id = R.id.card_first_name_field;
      TextInputEditText cardFirstNameField = rootView.findViewById(id);
      if (cardFirstNameField == null) {
        break missingId;
      }

      id = R.id.card_first_name_tip;
      TextInputLayout cardFirstNameTip = rootView.findViewById(id);
      if (cardFirstNameTip == null) {
        break missingId;
      }

      id = R.id.card_last_name_field;
      TextInputEditText cardLastNameField = rootView.findViewById(id);
      if (cardLastNameField == null) {
        break missingId;
      }

      id = R.id.card_number_field;
      TextInputEditText cardNumberField = rootView.findViewById(id);
      if (cardNumberField == null) {
        break missingId;
      }

      id = R.id.card_number_tip;
      TextInputLayout cardNumberTip = rootView.findViewById(id);
      if (cardNumberTip == null) {
        break missingId;
      }

      id = R.id.last_name_tip;
      TextInputLayout lastNameTip = rootView.findViewById(id);
      if (lastNameTip == null) {
        break missingId;
      }

      return new CardFormViewBinding((CardView) rootView, cardFirstNameField, cardFirstNameTip,
          cardLastNameField, cardNumberField, cardNumberTip, lastNameTip);
    }
    // The resource name includes package and type, not just the entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
