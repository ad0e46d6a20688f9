/*
 * Binds the search container layout: a FrameLayout root with a FrameLayout for the search content,
 * a top view kept as a plain View, and an included error layout wrapped in its own
 * ErrorViewBinding. The three ids are checked in order and the first missing one is reported.
 * Failures inside the included layout are reported by ErrorViewBinding.bind.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.creative.machine.R;

public final class FragmentSearchContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout searchFragmentContainer;

  @NonNull
  public final View topSearchview;

  @NonNull
  public final ErrorViewBinding viewstubEmptyView;

  private FragmentSearchContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout searchFragmentContainer, @NonNull View topSearchview, @NonNull ErrorViewBinding viewstubEmptyView) {
    this.rootView = rootView;
    this.searchFragmentContainer = searchFragmentContainer;
    this.topSearchview = topSearchview;
    this.viewstubEmptyView = viewstubEmptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_fragment_container;
      FrameLayout searchFragmentContainer = rootView.findViewById(id);
      if (searchFragmentContainer == null) {
        break missingId;
      }

      id = R.id.top_searchview;
      // Typed as View, so any view class can carry this id without a cast failure.
      View topSearchview = rootView.findViewById(id);
      if (topSearchview == null) {
        break missingId;
      }

      id = R.id.viewstub_empty_view;
      View viewstubEmptyView = rootView.findViewById(id);
      if (viewstubEmptyView == null) {
        break missingId;
      }
      // Runs only after the included view has been found. This nested bind then requires that view
      // to be a LinearLayout holding the four error children, and throws its own exception naming
      // the inner id if one is missing.
      ErrorViewBinding binding_viewstubEmptyView = ErrorViewBinding.bind(viewstubEmptyView);

      return new FragmentSearchContainerBinding((FrameLayout) rootView, searchFragmentContainer, topSearchview, binding_viewstubEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
