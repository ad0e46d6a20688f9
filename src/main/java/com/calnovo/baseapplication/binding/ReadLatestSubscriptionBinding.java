/*
 * Holds typed references to every view in the read-latest-subscription dialog layout: two
 * conversion buttons, issue and subscription texts, a cover image, a separator and two guidelines.
 * Callers get an instance from inflate, which loads the layout and passes it to bind, or from bind
 * directly on a tree they already have. bind resolves the nine children in the order the fields
 * are declared and returns only when all are found. Otherwise it throws with the resource name of
 * the first missing id. The root itself is not looked up, only cast to ConstraintLayout in the
 * constructor call.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.creative.machine.R;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;

public final class ReadLatestSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalnovoConversionButton btnBackHome;

  @NonNull
  public final CalnovoConversionButton btnReadIssue;

  @NonNull
  public final TextView issueName;

  /**
   * Guidelines are bound like any other view, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final Guideline rightGuide;

  /**
   * Typed only as View, so a widget of any class can carry the separator_row id without a cast
   * failure.
   */
  @NonNull
  public final View separatorRow;

  @NonNull
  public final TextView subcriptionTitleText;

  @NonNull
  public final ImageView subscriptionCover;

  @NonNull
  public final TextView subscriptionInfoText;

  private ReadLatestSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalnovoConversionButton btnBackHome, @NonNull CalnovoConversionButton btnReadIssue,
      @NonNull TextView issueName, @NonNull Guideline leftGuide, @NonNull Guideline rightGuide,
      @NonNull View separatorRow, @NonNull TextView subcriptionTitleText,
      @NonNull ImageView subscriptionCover, @NonNull TextView subscriptionInfoText) {
    this.rootView = rootView;
    this.btnBackHome = btnBackHome;
    this.btnReadIssue = btnReadIssue;
    this.issueName = issueName;
    this.leftGuide = leftGuide;
    this.rightGuide = rightGuide;
    this.separatorRow = separatorRow;
    this.subcriptionTitleText = subcriptionTitleText;
    this.subscriptionCover = subscriptionCover;
    this.subscriptionInfoText = subscriptionInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadLatestSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadLatestSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching it; attaching is done separately
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_read_latest_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadLatestSubscriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants. Its generic result is cast to the
      // declared type at assignment, so a view with this id of another class throws
      // ClassCastException here instead of being reported as missing.
      id = R.id.btn_back_home;
      CalnovoConversionButton btnBackHome = rootView.findViewById(id);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.btn_read_issue;
      CalnovoConversionButton btnReadIssue = rootView.findViewById(id);
      if (btnReadIssue == null) {
        break missingId;
      }

      id = R.id.issue_name;
      TextView issueName = rootView.findViewById(id);
      if (issueName == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = rootView.findViewById(id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = rootView.findViewById(id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.separator_row;
      View separatorRow = rootView.findViewById(id);
      if (separatorRow == null) {
        break missingId;
      }

      id = R.id.subcription_title_text;
      TextView subcriptionTitleText = rootView.findViewById(id);
      if (subcriptionTitleText == null) {
        break missingId;
      }

      id = R.id.subscription_cover;
      ImageView subscriptionCover = rootView.findViewById(id);
      if (subscriptionCover == null) {
        break missingId;
      }

      id = R.id.subscription_info_text;
      TextView subscriptionInfoText = rootView.findViewById(id);
      if (subscriptionInfoText == null) {
        break missingId;
      }

      // All nine lookups succeeded, and the root cast happens only now. A root that is not a
      // ConstraintLayout, with every child present, therefore fails with ClassCastException.
      return new ReadLatestSubscriptionBinding((ConstraintLayout) rootView, btnBackHome,
          btnReadIssue, issueName, leftGuide, rightGuide, separatorRow, subcriptionTitleText,
          subscriptionCover, subscriptionInfoText);
    }
    // For example, if every view up to separator_row exists but subcription_title_text does not,
    // id holds that id and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
