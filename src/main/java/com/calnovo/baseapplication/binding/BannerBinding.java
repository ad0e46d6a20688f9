/*
 * Holds typed references to the banner layout: a LinearLayout root that contains a FrameLayout
 * container and an AutoScrollViewPager. Both inflate overloads end in bind. bind looks up each
 * required child by id and throws, naming the missing id's resource, rather than returning a
 * binding with a null field.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnovo.baseapplication.home.presentation.view.custom.AutoScrollViewPager;
import com.creative.machine.R;

public final class BannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerViewHolderContainer;

  @NonNull
  public final AutoScrollViewPager viewPager;

  private BannerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerViewHolderContainer, @NonNull AutoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.bannerViewHolderContainer = bannerViewHolderContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false lets the inflater build the root's layout
    // params from the parent, using its layout_ attributes. Adding the view by hand afterwards
    // keeps those params.
    View root = inflater.inflate(R.layout.banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so a break out of this block reports exactly the
    // first child that was not found. The container is checked before the pager.
    missingId: {
      id = R.id.banner_view_holder_container;
      FrameLayout bannerViewHolderContainer = rootView.findViewById(id);
      if (bannerViewHolderContainer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      AutoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new BannerBinding((LinearLayout) rootView, bannerViewHolderContainer, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
