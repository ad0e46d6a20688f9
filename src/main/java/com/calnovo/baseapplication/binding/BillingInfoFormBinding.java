/*
 * Holds typed references to the billing form's address, city and postcode fields with their
 * text-input layouts, plus the country and province spinners. bind checks the eight child views in
 * a fixed order and throws, naming the first one it cannot find. inflate builds the layout and
 * hands its root to bind, and ActivityAddPaymentMethodBinding also calls bind directly on the form
 * view it finds inside its own layout.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.creative.machine.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BillingInfoFormBinding implements ViewBinding {
    public final TextInputEditText addressField;
    public final TextInputLayout addressTip;
    public final TextInputEditText cityField;
    public final TextInputLayout cityTip;
    public final AppCompatSpinner spCountry;
    public final AppCompatSpinner spProvince;
    public final TextInputEditText zipPostCodeField;
    public final TextInputLayout zipPostCodeTip;
    /**
     * The form's CardView root, returned by getRoot. bind casts to it only after all children are
     * found, so a root that is not a CardView fails with ClassCastException only when every child
     * exists.
     */
    private final CardView rootView;

    private BillingInfoFormBinding(CardView rootView, TextInputEditText addressField, TextInputLayout addressTip, TextInputEditText cityField, TextInputLayout cityTip, AppCompatSpinner spCountry, AppCompatSpinner spProvince, TextInputEditText zipPostCodeField, TextInputLayout zipPostCodeTip) {
        this.rootView = rootView;
        this.addressField = addressField;
        this.addressTip = addressTip;
        this.cityField = cityField;
        this.cityTip = cityTip;
        this.spCountry = spCountry;
        this.spProvince = spProvince;
        this.zipPostCodeField = zipPostCodeField;
        this.zipPostCodeTip = zipPostCodeTip;
    }

    public static BillingInfoFormBinding bind(View view) {
        // Tracks the id of the current lookup so the final throw can name whichever view returned
        // null. For example, if both spinners are found but zip_post_code_field is not, id still
        // holds that field's id.
        int id;
        TextInputEditText addressField = (TextInputEditText) view.findViewById(R.id.address_field);
        if (addressField != null) {
            id = R.id.address_tip;
            TextInputLayout addressTip = (TextInputLayout) view.findViewById(R.id.address_tip);
            if (addressTip != null) {
                id = R.id.city_field;
                TextInputEditText cityField = (TextInputEditText) view.findViewById(R.id.city_field);
                if (cityField != null) {
                    id = R.id.city_tip;
                    TextInputLayout cityTip = (TextInputLayout) view.findViewById(R.id.city_tip);
                    if (cityTip != null) {
                        id = R.id.sp_country;
                        AppCompatSpinner spCountry = (AppCompatSpinner) view.findViewById(R.id.sp_country);
                        if (spCountry != null) {
                            id = R.id.sp_province;
                            AppCompatSpinner spProvince = (AppCompatSpinner) view.findViewById(R.id.sp_province);
                            if (spProvince != null) {
                                id = R.id.zip_post_code_field;
                                TextInputEditText zipPostCodeField = (TextInputEditText) view.findViewById(R.id.zip_post_code_field);
                                if (zipPostCodeField != null) {
                                    id = R.id.zip_post_code_tip;
                                    TextInputLayout zipPostCodeTip = (TextInputLayout) view.findViewById(R.id.zip_post_code_tip);
                                    if (zipPostCodeTip != null) {
                                        // Reached only when all eight views are non-null.
                                        return new BillingInfoFormBinding((CardView) view, addressField, addressTip, cityField, cityTip, spCountry, spProvince, zipPostCodeField, zipPostCodeTip);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // The first lookup assigns no id beforehand, so this branch sets it for the message.
            id = R.id.address_field;
        }
        // Every failed lookup lands here, with id still naming the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static BillingInfoFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BillingInfoFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and attached below, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.billing_info_form_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view is attached, so a missing child throws while the root stays in
        // parent.
        return bind(root);
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
