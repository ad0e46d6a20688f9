/*
 * Holds typed references to the views of the fragment_onboarding_step layout: an image, a title
 * and a subtitle, all under a LinearLayout root. The inflate overloads inflate that layout and
 * pass its root to bind. bind finds the image, the subtitle and then the title. It stops at the
 * first one missing and throws a NullPointerException with that view's resource name.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.creative.machine.R;

public final class FragmentOnboardingStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOnboarding;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentOnboardingStepBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOnboarding, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivOnboarding = ivOnboarding;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller is responsible for adding it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for the parent's type without adding
    // it twice.
    View root = inflater.inflate(R.layout.fragment_onboarding_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_onboarding;
      ImageView ivOnboarding = rootView.findViewById(id);
      if (ivOnboarding == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast only after all three lookups succeed; a root of another type throws
      // ClassCastException here.
      return new FragmentOnboardingStepBinding((LinearLayout) rootView, ivOnboarding, tvSubtitle,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
