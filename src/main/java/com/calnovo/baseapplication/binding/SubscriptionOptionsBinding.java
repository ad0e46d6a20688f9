/*
 * Provides typed references to the subscription options dialog layout: a RecyclerView of options,
 * a title and two info texts, an auto-renewal disclaimer, terms and privacy-policy texts, a terms
 * separator text and a separator view. The root is a ScrollView, also exposed as scrollView.
 * inflate loads the layout and hands it to bind. bind resolves every child by id and throws with
 * the resource name of the first one absent.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.creative.machine.R;

public final class SubscriptionOptionsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView autorenewalDisclaimer;

  @NonNull
  public final TextView privacyPolicyLink;

  @NonNull
  public final RecyclerView rvSubscriptionOptions;

  /**
   * Same object as rootView, obtained by a cast in bind rather than an id lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as plain View, so a widget of any class can carry the separator_row id.
   */
  @NonNull
  public final View separatorRow;

  @NonNull
  public final TextView subscriptionInfo;

  @NonNull
  public final TextView subscriptionInfo2;

  @NonNull
  public final TextView subscriptionTitle;

  @NonNull
  public final TextView termsLink;

  /**
   * A TextView, unlike separatorRow, so bind throws ClassCastException if terms_separator is some
   * other view class.
   */
  @NonNull
  public final TextView termsSeparator;

  private SubscriptionOptionsBinding(@NonNull ScrollView rootView,
      @NonNull TextView autorenewalDisclaimer, @NonNull TextView privacyPolicyLink,
      @NonNull RecyclerView rvSubscriptionOptions, @NonNull ScrollView scrollView,
      @NonNull View separatorRow, @NonNull TextView subscriptionInfo,
      @NonNull TextView subscriptionInfo2, @NonNull TextView subscriptionTitle,
      @NonNull TextView termsLink, @NonNull TextView termsSeparator) {
    this.rootView = rootView;
    this.autorenewalDisclaimer = autorenewalDisclaimer;
    this.privacyPolicyLink = privacyPolicyLink;
    this.rvSubscriptionOptions = rvSubscriptionOptions;
    this.scrollView = scrollView;
    this.separatorRow = separatorRow;
    this.subscriptionInfo = subscriptionInfo;
    this.subscriptionInfo2 = subscriptionInfo2;
    this.subscriptionTitle = subscriptionTitle;
    this.termsLink = termsLink;
    this.termsSeparator = termsSeparator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching it; attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_fragment_subscription_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Every lookup below follows the same steps: set id, search rootView and its descendants,
      // and break to the error path on null.
      id = R.id.autorenewal_disclaimer;
      TextView autorenewalDisclaimer = rootView.findViewById(id);
      if (autorenewalDisclaimer == null) {
        break missingId;
      }

      id = R.id.privacy_policy_link;
      TextView privacyPolicyLink = rootView.findViewById(id);
      if (privacyPolicyLink == null) {
        break missingId;
      }

      id = R.id.rv_subscription_options;
      RecyclerView rvSubscriptionOptions = rootView.findViewById(id);
      if (rvSubscriptionOptions == null) {
        break missingId;
      }

      // The cast comes after the RecyclerView lookup. A missing autorenewal_disclaimer,
      // privacy_policy_link or rv_subscription_options is therefore reported before a wrong root
      // type.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.separator_row;
      View separatorRow = rootView.findViewById(id);
      if (separatorRow == null) {
        break missingId;
      }

      id = R.id.subscription_info;
      TextView subscriptionInfo = rootView.findViewById(id);
      if (subscriptionInfo == null) {
        break missingId;
      }

      id = R.id.subscription_info_2;
      TextView subscriptionInfo2 = rootView.findViewById(id);
      if (subscriptionInfo2 == null) {
        break missingId;
      }

      id = R.id.subscription_title;
      TextView subscriptionTitle = rootView.findViewById(id);
      if (subscriptionTitle == null) {
        break missingId;
      }

      id = R.id.terms_link;
      TextView termsLink = rootView.findViewById(id);
      if (termsLink == null) {
        break missingId;
      }

      id = R.id.terms_separator;
      TextView termsSeparator = rootView.findViewById(id);
      if (termsSeparator == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as scrollView, and both refer to the same
      // ScrollView.
      return new SubscriptionOptionsBinding((ScrollView) rootView, autorenewalDisclaimer,
          privacyPolicyLink, rvSubscriptionOptions, scrollView, separatorRow, subscriptionInfo,
          subscriptionInfo2, subscriptionTitle, termsLink, termsSeparator);
    }
    // For example, if subscription_info exists but subscription_info_2 does not, id holds the id
    // of subscription_info_2. getResourceName then gives its package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
