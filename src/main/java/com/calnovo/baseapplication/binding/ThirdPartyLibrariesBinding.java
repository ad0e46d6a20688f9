/*
 * Inflates the libraries layout and checks that its RecyclerView is present. Unlike the other
 * bindings, it has a single inflate overload, which always inflates without a parent and never
 * attaches the root. It also has no bind method. The returned root therefore gets no layout params
 * from its layout_ attributes.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.creative.machine.R;

/**
 * Binding of activity_third_party_libraries: the app bar and the list of libraries.
 */
public final class ThirdPartyLibrariesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView activityThirdPartyLibrariesRv;

  private ThirdPartyLibrariesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView activityThirdPartyLibrariesRv) {
    this.rootView = rootView;
    this.activityThirdPartyLibrariesRv = activityThirdPartyLibrariesRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdPartyLibrariesBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_third_party_libraries, null, false);
    RecyclerView list = root.findViewById(R.id.activity_third_party_libraries_rv);
    if (list == null) {
      // The resource name is resolved only on this failure path, and the message names the list's
      // id together with its package.
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(R.id.activity_third_party_libraries_rv)));
    }
    // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new ThirdPartyLibrariesBinding((LinearLayout) root, list);
  }
}
