/*
 * Holds typed references to the select_all_view layout: a ConstraintLayout root and one checkbox.
 * bind requires the checkbox and exposes the root twice, as rootView and as selectAllRoot. Both
 * inflate overloads inflate the layout and pass its root to bind.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.creative.machine.R;

public final class SelectAllViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox selectAll;

  /**
   * The same object as rootView; bind takes it from the root itself instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout selectAllRoot;

  private SelectAllViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox selectAll, @NonNull ConstraintLayout selectAllRoot) {
    this.rootView = rootView;
    this.selectAll = selectAll;
    this.selectAllRoot = selectAllRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAllViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAllViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches, so the layout root is always what bind receives. Attaching
    // is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.select_all_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAllViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view with this id must be an AppCompatCheckBox; another widget type fails the implicit
      // cast.
      id = R.id.select_all;
      AppCompatCheckBox selectAll = rootView.findViewById(id);
      if (selectAll == null) {
        break missingId;
      }

      // Casting the root means a non-ConstraintLayout root throws ClassCastException here rather
      // than the missing-view error.
      ConstraintLayout selectAllRoot = (ConstraintLayout) rootView;

      return new SelectAllViewBinding((ConstraintLayout) rootView, selectAll, selectAllRoot);
    }
    // Only select_all can be missing at this point, so the message always ends with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
