/*
 * Looks up and holds typed references to the views of the add-payment-method layout, so code can
 * reach its containers, radio buttons, form sub-bindings and titles without its own findViewById
 * calls. inflate builds the layout and passes its root to bind. bind checks each required view in
 * a fixed order and either builds the instance or throws, naming the first view it could not find.
 * Three nested parts get their own bindings, built from their found root views by those classes'
 * bind methods.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.creative.machine.R;

import shared.ui.layout.binding.AppBarBinding;

/**
 * Instances come only from bind or inflate, since the constructor is private, and every field is
 * final once built.
 */
public final class ActivityAddPaymentMethodBinding implements ViewBinding {
    /**
     * Holds the same CoordinatorLayout as rootView, because bind passes the root for both.
     */
    public final CoordinatorLayout activityPaymentInfoRoot;
    /**
     * Sub-binding over the app bar view, built in bind from the view found under the sdk app_bar
     * id.
     */
    public final AppBarBinding appBar;
    public final LinearLayout billingInfoFormContainer;
    /**
     * Binding for the billing form; its own bind casts the found view to CardView and requires its
     * eight children.
     */
    public final BillingInfoFormBinding billingInfoFormViewId;
    public final RelativeLayout billingInfoRl;
    public final LinearLayout cardFormContainer;
    public final CardFormViewBinding cardFormViewId;
    public final LinearLayout cardHeaderContainer;
    public final RelativeLayout creditCardRl;
    public final CardView mainContent;
    public final LinearLayout paymentInfoFooter;
    public final LinearLayout paypalFormContainer;
    public final PaypalFormBinding paypalFormViewId;
    public final RelativeLayout paypalHeaderContainer;
    public final RelativeLayout paypalRl;
    /**
     * Found through the id in com.facebook.R, not this module's R class.
     */
    public final ProgressBar progressBar;
    /**
     * Radio buttons for the two payment choices; the binding only holds them and sets no listener
     * or checked state.
     */
    public final RadioButton radioCards;
    public final RadioButton radioPaypal;
    public final ScrollView scrollView;
    public final TextView tvBillingTitle;
    public final TextView tvTitle;
    /**
     * Returned by getRoot; it is the layout's root view, cast to CoordinatorLayout in bind.
     */
    private final CoordinatorLayout rootView;

    private ActivityAddPaymentMethodBinding(CoordinatorLayout rootView, CoordinatorLayout activityPaymentInfoRoot, AppBarBinding appBar, LinearLayout billingInfoFormContainer, BillingInfoFormBinding billingInfoFormViewId, RelativeLayout billingInfoRl, LinearLayout cardFormContainer, CardFormViewBinding cardFormViewId, LinearLayout cardHeaderContainer, RelativeLayout creditCardRl, CardView mainContent, LinearLayout paymentInfoFooter, LinearLayout paypalFormContainer, PaypalFormBinding paypalFormViewId, RelativeLayout paypalHeaderContainer, RelativeLayout paypalRl, ProgressBar progressBar, RadioButton radioCards, RadioButton radioPaypal, ScrollView scrollView, TextView tvBillingTitle, TextView tvTitle) {
        this.rootView = rootView;
        this.activityPaymentInfoRoot = activityPaymentInfoRoot;
        this.appBar = appBar;
        this.billingInfoFormContainer = billingInfoFormContainer;
        this.billingInfoFormViewId = billingInfoFormViewId;
        this.billingInfoRl = billingInfoRl;
        this.cardFormContainer = cardFormContainer;
        this.cardFormViewId = cardFormViewId;
        this.cardHeaderContainer = cardHeaderContainer;
        this.creditCardRl = creditCardRl;
        this.mainContent = mainContent;
        this.paymentInfoFooter = paymentInfoFooter;
        this.paypalFormContainer = paypalFormContainer;
        this.paypalFormViewId = paypalFormViewId;
        this.paypalHeaderContainer = paypalHeaderContainer;
        this.paypalRl = paypalRl;
        this.progressBar = progressBar;
        this.radioCards = radioCards;
        this.radioPaypal = radioPaypal;
        this.scrollView = scrollView;
        this.tvBillingTitle = tvBillingTitle;
        this.tvTitle = tvTitle;
    }

    public static ActivityAddPaymentMethodBinding bind(View view) {
        // A root that is not a CoordinatorLayout fails here with ClassCastException, before any
        // lookup runs.
        CoordinatorLayout rootView = (CoordinatorLayout) view;
        // Holds the id of the view being looked up. When a lookup returns null, the nested ifs
        // fall through with it unchanged, so the exception names exactly that view. For example,
        // if everything up to paypal_rl is found but the progress bar is missing, id still holds
        // the progress bar id when the throw is reached.
        int id;
        // The app bar id comes from the com.calnovo.sdk R class, not this module's R class. Its
        // sub-binding is created only once the view is found.
        View appBar = view.findViewById(com.calnovo.sdk.R.id.app_bar);
        if (appBar != null) {
            // Created as soon as the app bar is found, ahead of every later lookup.
            AppBarBinding appBarBinding = AppBarBinding.bind(appBar);
            id = R.id.billing_info_form_container;
            LinearLayout billingInfoFormContainer = (LinearLayout) view.findViewById(R.id.billing_info_form_container);
            if (billingInfoFormContainer != null) {
                id = R.id.billing_info_form_view_id;
                View billingInfoFormViewId = view.findViewById(R.id.billing_info_form_view_id);
                if (billingInfoFormViewId != null) {
                    // BillingInfoFormBinding.bind throws its own NullPointerException if one of
                    // its eight required children is absent, so that failure names a child of the
                    // form rather than an id tracked here.
                    BillingInfoFormBinding billingInfoFormViewIdBinding = BillingInfoFormBinding.bind(billingInfoFormViewId);
                    id = R.id.billing_info_rl;
                    RelativeLayout billingInfoRl = (RelativeLayout) view.findViewById(R.id.billing_info_rl);
                    if (billingInfoRl != null) {
                        id = R.id.card_form_container;
                        LinearLayout cardFormContainer = (LinearLayout) view.findViewById(R.id.card_form_container);
                        if (cardFormContainer != null) {
                            id = R.id.card_form_view_id;
                            View cardFormViewId = view.findViewById(R.id.card_form_view_id);
                            if (cardFormViewId != null) {
                                CardFormViewBinding cardFormViewIdBinding = CardFormViewBinding.bind(cardFormViewId);
                                id = R.id.card_header_container;
                                LinearLayout cardHeaderContainer = (LinearLayout) view.findViewById(R.id.card_header_container);
                                if (cardHeaderContainer != null) {
                                    id = R.id.credit_card_rl;
                                    RelativeLayout creditCardRl = (RelativeLayout) view.findViewById(R.id.credit_card_rl);
                                    if (creditCardRl != null) {
                                        id = R.id.main_content;
                                        CardView mainContent = (CardView) view.findViewById(R.id.main_content);
                                        if (mainContent != null) {
                                            id = R.id.payment_info_footer;
                                            LinearLayout paymentInfoFooter = (LinearLayout) view.findViewById(R.id.payment_info_footer);
                                            if (paymentInfoFooter != null) {
                                                id = R.id.paypal_form_container;
                                                LinearLayout paypalFormContainer = (LinearLayout) view.findViewById(R.id.paypal_form_container);
                                                if (paypalFormContainer != null) {
                                                    id = R.id.paypal_form_view_id;
                                                    View paypalFormViewId = view.findViewById(R.id.paypal_form_view_id);
                                                    if (paypalFormViewId != null) {
                                                        PaypalFormBinding paypalFormViewIdBinding = PaypalFormBinding.bind(paypalFormViewId);
                                                        id = R.id.paypal_header_container;
                                                        RelativeLayout paypalHeaderContainer = (RelativeLayout) view.findViewById(R.id.paypal_header_container);
                                                        if (paypalHeaderContainer != null) {
                                                            id = R.id.paypal_rl;
                                                            RelativeLayout paypalRl = (RelativeLayout) view.findViewById(R.id.paypal_rl);
                                                            if (paypalRl != null) {
                                                                // Recorded with the same com.facebook.R id used for
                                                                // the lookup, so the exception message matches what
                                                                // was searched for.
                                                                id = com.facebook.R.id.progress_bar;
                                                                ProgressBar progressBar = (ProgressBar) view.findViewById(com.facebook.R.id.progress_bar);
                                                                if (progressBar != null) {
                                                                    id = R.id.radio_cards;
                                                                    RadioButton radioCards = (RadioButton) view.findViewById(R.id.radio_cards);
                                                                    if (radioCards != null) {
                                                                        id = R.id.radio_paypal;
                                                                        RadioButton radioPaypal = (RadioButton) view.findViewById(R.id.radio_paypal);
                                                                        if (radioPaypal != null) {
                                                                            id = R.id.scroll_view;
                                                                            ScrollView scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
                                                                            if (scrollView != null) {
                                                                                id = R.id.tv_billing_title;
                                                                                TextView tvBillingTitle = (TextView) view.findViewById(R.id.tv_billing_title);
                                                                                if (tvBillingTitle != null) {
                                                                                    id = R.id.tv_title;
                                                                                    TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                                                                                    if (tvTitle != null) {
                                                                                        // Only reached when all twenty lookups succeed;
                                                                                        // rootView is passed twice, once as the root and
                                                                                        // once as activityPaymentInfoRoot.
                                                                                        return new ActivityAddPaymentMethodBinding(rootView, rootView, appBarBinding, billingInfoFormContainer, billingInfoFormViewIdBinding, billingInfoRl, cardFormContainer, cardFormViewIdBinding, cardHeaderContainer, creditCardRl, mainContent, paymentInfoFooter, paypalFormContainer, paypalFormViewIdBinding, paypalHeaderContainer, paypalRl, progressBar, radioCards, radioPaypal, scrollView, tvBillingTitle, tvTitle);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Only the first lookup needs this branch, because every later check assigns id before
            // looking up its view.
            id = com.calnovo.sdk.R.id.app_bar;
        }
        // Reached after any failed lookup; getResourceName turns the numeric id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityAddPaymentMethodBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout parameters and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static ActivityAddPaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false and then attached by addView, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_add_payment_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    @Override
    public CoordinatorLayout getRoot() {
        // Same object as the public activityPaymentInfoRoot field.
        return rootView;
    }
}
