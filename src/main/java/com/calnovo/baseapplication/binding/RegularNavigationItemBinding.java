/*
 * Binds the regular_navigation_item layout: a ConstraintLayout root whose only required child is
 * an include. That include is wrapped as a MultipleLineNavigationItemBinding. Both inflate
 * overloads inflate the layout and pass its root to bind. If the include's id is absent, bind
 * throws an exception that names it.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.creative.machine.R;

public final class RegularNavigationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Gives typed access to the included layout's views through its own binding, rather than as a
   * raw View.
   */
  @NonNull
  public final MultipleLineNavigationItemBinding layoutText;

  private RegularNavigationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultipleLineNavigationItemBinding layoutText) {
    this.rootView = rootView;
    this.layoutText = layoutText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegularNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegularNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind always receives the layout root. Attaching is
    // done below, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.regular_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegularNavigationItemBinding bind(@NonNull View rootView) {
    // Only one id is checked, so a failure message from this method can only name layoutText.
    int id;
    missingId: {
      // The include is resolved first as a plain View, then bound as MultipleLineNavigationItemBinding, so its
      // inner ids are checked by that class.
      id = R.id.layoutText;
      View layoutText = rootView.findViewById(id);
      if (layoutText == null) {
        break missingId;
      }
      MultipleLineNavigationItemBinding binding_layoutText = MultipleLineNavigationItemBinding.bind(layoutText);

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new RegularNavigationItemBinding((ConstraintLayout) rootView, binding_layoutText);
    }
    // Reached only when layoutText was not found; getResourceName turns its id into a name of the
    // form package:id/layoutText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
