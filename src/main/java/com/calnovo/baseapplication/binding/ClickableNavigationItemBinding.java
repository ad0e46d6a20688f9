/*
 * Holds typed references to the views of the clickable_navigation_item layout: a divider and a
 * nested binding for the text block. inflate builds the layout and passes its root to bind. bind
 * finds the divider first and then the text container, whose view is wrapped by
 * MultipleLineNavigationItemBinding.bind. If either id is missing, bind throws a
 * NullPointerException that names it.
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

public final class ClickableNavigationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * A nested binding rather than a view, so the text views inside it are reached through this
   * object.
   */
  @NonNull
  public final MultipleLineNavigationItemBinding layoutText;

  private ClickableNavigationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull MultipleLineNavigationItemBinding layoutText) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutText = layoutText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickableNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickableNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clickable_navigation_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickableNavigationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layoutText;
      View layoutText = rootView.findViewById(id);
      if (layoutText == null) {
        break missingId;
      }
      // Runs only after the layoutText view is found; anything this nested bind throws passes
      // straight out of this method.
      MultipleLineNavigationItemBinding binding_layoutText = MultipleLineNavigationItemBinding.bind(layoutText);

      return new ClickableNavigationItemBinding((ConstraintLayout) rootView, divider,
          binding_layoutText);
    }
    // id holds whichever of the two lookups failed, so the message names divider or layoutText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
