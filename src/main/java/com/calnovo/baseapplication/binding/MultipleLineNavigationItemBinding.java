/*
 * Binds a list item with an icon, a title and a subtitle under a ConstraintLayout root; bind
 * resolves the three children by id into final fields and throws a NullPointerException naming the
 * first one missing.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class MultipleLineNavigationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private; only bind calls it once all three views are found.
   */
  private MultipleLineNavigationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView icon, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleLineNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is left to addView because the inflater would otherwise return the parent rather
   * than the root bind needs.
   */
  @NonNull
  public static MultipleLineNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.creative.machine.R.layout.multiple_line_navigation_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleLineNavigationItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run icon, subtitle, title; icon and title take their ids from the imported R class
    // and subtitle from the fully qualified one, and a miss at icon means the other two are never
    // checked.
    missingId: {
      id = R.id.icon;
      ShapeableImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = com.creative.machine.R.id.subtitle;
      MaterialTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three lookups succeed.
      return new MultipleLineNavigationItemBinding((ConstraintLayout) rootView, icon, subtitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
