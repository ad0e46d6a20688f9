/*
 * Holds typed references to the views of the activity_giap_migration_info layout: the coordinator
 * root, a nested app bar binding, three info texts and a progress bar. The inflate overloads
 * inflate that layout and pass its root to bind. bind treats the root itself as one of the fields
 * and looks up the rest by id, stopping at the first one missing with a NullPointerException that
 * names it. The ids come from three different R classes, and each must match the id actually used
 * in the layout.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.calnovo.sdk.R;

import shared.ui.layout.binding.AppBarBinding;

public final class ActivityGiapMigrationInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView, exposed under the layout's own id for that view rather than found
   * by lookup.
   */
  @NonNull
  public final CoordinatorLayout activityPaymentSummaryRoot;

  /**
   * A nested binding for the included app bar rather than a plain view, so its children are
   * reached through this object.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final MaterialTextView infoText1;

  @NonNull
  public final MaterialTextView infoText2;

  @NonNull
  public final MaterialTextView infoText3;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityGiapMigrationInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityPaymentSummaryRoot, @NonNull AppBarBinding appBar,
      @NonNull MaterialTextView infoText1, @NonNull MaterialTextView infoText2,
      @NonNull MaterialTextView infoText3, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.activityPaymentSummaryRoot = activityPaymentSummaryRoot;
    this.appBar = appBar;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.infoText3 = infoText3;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiapMigrationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiapMigrationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.creative.machine.R, while unqualified R below refers to the
    // imported com.calnovo.sdk.R.
    View root = inflater.inflate(com.creative.machine.R.layout.activity_giap_migration_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiapMigrationInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken as the root itself instead of a lookup, so it can never be missing; a root that is
      // not a CoordinatorLayout throws ClassCastException here, before any lookup runs.
      CoordinatorLayout activityPaymentSummaryRoot = (CoordinatorLayout) rootView;

      // Uses the unqualified R, which is the imported com.calnovo.sdk.R.
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // Runs only once the app bar view is found and before the text lookups, so a missing info
      // text is reported only after the app bar has already been bound.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = com.creative.machine.R.id.info_text1;
      MaterialTextView infoText1 = rootView.findViewById(id);
      if (infoText1 == null) {
        break missingId;
      }

      id = com.creative.machine.R.id.info_text2;
      MaterialTextView infoText2 = rootView.findViewById(id);
      if (infoText2 == null) {
        break missingId;
      }

      id = com.creative.machine.R.id.info_text3;
      MaterialTextView infoText3 = rootView.findViewById(id);
      if (infoText3 == null) {
        break missingId;
      }

      // This id comes from com.facebook.R, so the progress bar in the layout must carry that same
      // resource id to be found.
      id = com.facebook.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityGiapMigrationInfoBinding((CoordinatorLayout) rootView,
          activityPaymentSummaryRoot, binding_appBar, infoText1, infoText2, infoText3, progressBar);
    }
    // id still holds the lookup that failed, for example the app_bar id when the app bar is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
