/*
 * Holds typed references to the fragment_storefront layout, whose RelativeLayout root is also
 * exposed as coordinatorLayout. bind finds a RecyclerView and a SwipeRefreshLayout, then finds the
 * error view and wraps it in an ErrorViewBinding. The first view missing in that order stops bind
 * with an exception naming its id. Both inflate overloads inflate the layout and pass its root to
 * bind.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.creative.machine.R;

public final class StorefrontBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite the name, this is a RelativeLayout and the same object as rootView; bind assigns the
   * cast root to both.
   */
  @NonNull
  public final RelativeLayout coordinatorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ErrorViewBinding viewstubErrorView;

  private StorefrontBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout coordinatorLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ErrorViewBinding viewstubErrorView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewstubErrorView = viewstubErrorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorefrontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorefrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means the root, not the parent, reaches bind. Attaching
    // happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_storefront, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorefrontBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // before id is assigned.
      RelativeLayout coordinatorLayout = (RelativeLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.viewstub_error_view;
      // Found as a plain View and handed to ErrorViewBinding.bind, so only the nested binding is
      // stored.
      View viewstubErrorView = rootView.findViewById(id);
      if (viewstubErrorView == null) {
        break missingId;
      }
      ErrorViewBinding binding_viewstubErrorView = ErrorViewBinding.bind(viewstubErrorView);

      // Reached only after the recycler view, refresh layout and error view were all found.
      return new StorefrontBinding((RelativeLayout) rootView, coordinatorLayout, recyclerView,
          swipeRefreshLayout, binding_viewstubErrorView);
    }
    // For example, if swipeRefreshLayout is missing, id still holds R.id.swipeRefreshLayout, and
    // the message ends with package:id/swipeRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
