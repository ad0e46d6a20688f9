/*
 * Holds typed references to the views of the international_stores_recycler_item layout, whose root
 * is a RelativeLayout. Both inflate overloads inflate the layout and pass its root to bind. bind
 * finds the country icon, the radio button and the country-name text in that order. If any of them
 * is absent, it throws with the first missing view's resource name.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.creative.machine.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class InternationalStoresItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCountryIcon;

  @NonNull
  public final MaterialRadioButton radio;

  @NonNull
  public final TextView tvNewsstandCountryName;

  private InternationalStoresItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCountryIcon, @NonNull MaterialRadioButton radio,
      @NonNull TextView tvNewsstandCountryName) {
    this.rootView = rootView;
    this.ivCountryIcon = ivCountryIcon;
    this.radio = radio;
    this.tvNewsstandCountryName = tvNewsstandCountryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternationalStoresItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternationalStoresItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name does not follow the class name, so renaming either the layout or the class
    // does not keep them in step.
    View root = inflater.inflate(R.layout.international_stores_recycler_item, parent, false);
    // Attachment is done separately after inflating with attach set to false, so that bind gets
    // the inflated root rather than the parent. attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternationalStoresItemBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, which is the missing one once a break leaves the block.
    int id;
    missingId: {
      id = R.id.iv_country_icon;
      ImageView ivCountryIcon = rootView.findViewById(id);
      if (ivCountryIcon == null) {
        break missingId;
      }

      // The radio id comes from com.facebook.R, not the imported R, so the layout's radio button
      // must use the id that this constant resolves to.
      id = com.facebook.R.id.radio;
      MaterialRadioButton radio = rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.tv_newsstand_country_name;
      TextView tvNewsstandCountryName = rootView.findViewById(id);
      if (tvNewsstandCountryName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws ClassCastException instead
      // of the missing-view error.
      return new InternationalStoresItemBinding((RelativeLayout) rootView, ivCountryIcon, radio,
          tvNewsstandCountryName);
    }
    // For example, a missing tv_newsstand_country_name leaves id at that constant and produces a
    // message ending in package:id/tv_newsstand_country_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
