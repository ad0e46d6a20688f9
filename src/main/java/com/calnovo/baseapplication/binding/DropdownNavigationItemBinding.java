/*
 * Holds typed references to the views of the dropdown_navigation_item layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up five child views by id in a fixed order and builds the instance only if every one is
 * found. Otherwise it throws with the resource name of the first missing id. All fields are final
 * and set once in the private constructor.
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
import com.google.android.material.textview.MaterialTextView;

public final class DropdownNavigationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dropdownArrow;

  @NonNull
  public final TextView dropdownLabel;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private DropdownNavigationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dropdownArrow, @NonNull TextView dropdownLabel, @NonNull Guideline guideline,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.dropdownArrow = dropdownArrow;
    this.dropdownLabel = dropdownLabel;
    this.guideline = guideline;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and done separately below: inflating with attach set to true
    // would return the parent instead of the layout root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.dropdown_navigation_item, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent fails at this call, so callers that ask to
      // attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownNavigationItemBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after any break it still holds the id of the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.dropdownArrow;
      ImageView dropdownArrow = rootView.findViewById(id);
      if (dropdownArrow == null) {
        break missingId;
      }

      id = R.id.dropdownLabel;
      TextView dropdownLabel = rootView.findViewById(id);
      if (dropdownLabel == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // The title view is matched against the id constant in com.facebook.R, not the imported R,
      // so the layout's title must carry the id that this constant resolves to.
      id = com.facebook.R.id.title;
      MaterialTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new DropdownNavigationItemBinding((ConstraintLayout) rootView, dropdownArrow,
          dropdownLabel, guideline, subtitle, title);
    }
    // Reached only through a break. For example, if subtitle is absent, id equals R.id.subtitle
    // and getResourceName gives a name of the form package:id/subtitle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
