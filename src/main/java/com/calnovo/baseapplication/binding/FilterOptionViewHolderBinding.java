/*
 * Holds a filter-option row, a CardView root and the single RadioButton inside it, found by bind
 * either after inflate or from an existing view.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.creative.machine.R;

public final class FilterOptionViewHolderBinding implements ViewBinding {
    public final RadioButton filterOption;
    /**
     * The same object as rootView; bind passes the cast root for both.
     */
    public final CardView filterOptionCard;
    private final CardView rootView;

    private FilterOptionViewHolderBinding(CardView rootView, RadioButton filterOption, CardView filterOptionCard) {
        this.rootView = rootView;
        this.filterOption = filterOption;
        this.filterOptionCard = filterOptionCard;
    }

    public static FilterOptionViewHolderBinding bind(View view) {
        // This is the only required child, so the failure path names R.id.filter_option directly
        // instead of tracking an id.
        RadioButton filterOption = (RadioButton) view.findViewById(R.id.filter_option);
        if (filterOption == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.filter_option)));
        } else {
            // The root must be a CardView; the cast runs only after the radio button is found.
            CardView filterOptionCard = (CardView) view;
            return new FilterOptionViewHolderBinding(filterOptionCard, filterOption, filterOptionCard);
        }
    }

    public static FilterOptionViewHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FilterOptionViewHolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since the root is attached only
        // through addView.
        View root = inflater.inflate(R.layout.filter_option_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
