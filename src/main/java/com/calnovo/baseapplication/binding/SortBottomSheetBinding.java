/*
 * Binds the sort bottom sheet layout: a LinearLayout root with a CalnovoBottomSheetHeader and
 * three CalnovoBottomSheetElement rows for alphabetical, most-popular and recommended sorting.
 * bind requires all four views and reports the first missing one. Each element is a checked text
 * view that shows the theme's single-choice indicator, and setSelectedStatus toggles its check
 * mark.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnovo.baseapplication.base.presentation.custom.CalnovoBottomSheetElement;
import com.calnovo.baseapplication.base.presentation.custom.CalnovoBottomSheetHeader;
import com.creative.machine.R;

public final class SortBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalnovoBottomSheetElement alphabeticalSortType;

  @NonNull
  public final CalnovoBottomSheetElement mostPopularSortType;

  @NonNull
  public final CalnovoBottomSheetElement recommendedSortType;

  @NonNull
  public final CalnovoBottomSheetHeader zbshHeader;

  private SortBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull CalnovoBottomSheetElement alphabeticalSortType, @NonNull CalnovoBottomSheetElement mostPopularSortType, @NonNull CalnovoBottomSheetElement recommendedSortType, @NonNull CalnovoBottomSheetHeader zbshHeader) {
    this.rootView = rootView;
    this.alphabeticalSortType = alphabeticalSortType;
    this.mostPopularSortType = mostPopularSortType;
    this.recommendedSortType = recommendedSortType;
    this.zbshHeader = zbshHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sort_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run alphabetical, most popular, recommended, then zbshHeader. If the header and one
    // element are both missing, the element is the one named.
    missingId: {
      id = R.id.alphabetical_sort_type;
      // findViewById is generic, so this assignment casts the found view. A view with this id that
      // is not a CalnovoBottomSheetElement throws ClassCastException here, instead of producing
      // the missing-id message.
      CalnovoBottomSheetElement alphabeticalSortType = rootView.findViewById(id);
      if (alphabeticalSortType == null) {
        break missingId;
      }

      id = R.id.most_popular_sort_type;
      CalnovoBottomSheetElement mostPopularSortType = rootView.findViewById(id);
      if (mostPopularSortType == null) {
        break missingId;
      }

      id = R.id.recommended_sort_type;
      CalnovoBottomSheetElement recommendedSortType = rootView.findViewById(id);
      if (recommendedSortType == null) {
        break missingId;
      }

      id = R.id.zbsh_header;
      CalnovoBottomSheetHeader zbshHeader = rootView.findViewById(id);
      if (zbshHeader == null) {
        break missingId;
      }

      // The three elements are separate views and nothing here links them, so keeping only one of
      // them checked is up to whoever sets their status.
      return new SortBottomSheetBinding((LinearLayout) rootView, alphabeticalSortType, mostPopularSortType, recommendedSortType, zbshHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
