/*
 * Binds a preferences section title: the root RelativeLayout is exposed both as itself and as
 * titleSectionPreferencesItem, and bind looks up the single text view, throwing a
 * NullPointerException with its resource name if absent.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.creative.machine.R;

public final class TitleSectionPreferencesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the view it receives.
   */
  @NonNull
  public final RelativeLayout titleSectionPreferencesItem;

  @NonNull
  public final TextView titleSectionText;

  private TitleSectionPreferencesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout titleSectionPreferencesItem, @NonNull TextView titleSectionText) {
    this.rootView = rootView;
    this.titleSectionPreferencesItem = titleSectionPreferencesItem;
    this.titleSectionText = titleSectionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleSectionPreferencesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is left to addView so that bind gets the inflated root, not the parent the inflater
   * would return if it attached.
   */
  @NonNull
  public static TitleSectionPreferencesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_section_preferences_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast runs before the lookup, so a root that is not a RelativeLayout fails with
   * ClassCastException even when the text view exists.
   */
  @NonNull
  public static TitleSectionPreferencesItemBinding bind(@NonNull View rootView) {
    // The root view itself is the preferences item.
    RelativeLayout titleSectionPreferencesItem = (RelativeLayout) rootView;

    int id;
    // id is assigned only on the failure path, just before the break; the success path returns
    // before the code after the block, the only reader of id, runs.
    missingId: {
      TextView titleSectionText = rootView.findViewById(R.id.title_section_text);
      if (titleSectionText == null) {
        id = R.id.title_section_text;
        break missingId;
      }
      return new TitleSectionPreferencesItemBinding((RelativeLayout) rootView,
          titleSectionPreferencesItem, titleSectionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
