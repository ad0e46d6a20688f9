/*
 * Binds the library screen whose root is a ConstraintLayout. inflate builds and optionally
 * attaches the tree, and bind looks up the select-all view, the sync progress bar, the sync view,
 * the tab layout and the view pager by id, failing with a NullPointerException on the first one
 * missing. The root is stored twice, as rootView and as relativeLayout.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.creative.machine.R;
import com.google.android.material.tabs.TabLayout;
import com.calnovo.baseapplication.base.presentation.view.SelectAllView;
import com.calnovo.baseapplication.library.presentation.view.custom.LockableViewPager;

public final class FragmentLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectAllView librarySelectAll;

  @NonNull
  public final ProgressBar librarySyncProgressBar;

  @NonNull
  public final LinearLayout librarySyncView;

  @NonNull
  public final TabLayout libraryTabLayout;

  @NonNull
  public final LockableViewPager libraryViewPager;

  /**
   * Holds the root ConstraintLayout itself, the same object getRoot returns, not a child found by
   * id.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  /**
   * Private; only bind builds instances.
   */
  private FragmentLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectAllView librarySelectAll, @NonNull ProgressBar librarySyncProgressBar,
      @NonNull LinearLayout librarySyncView, @NonNull TabLayout libraryTabLayout,
      @NonNull LockableViewPager libraryViewPager, @NonNull ConstraintLayout relativeLayout) {
    this.rootView = rootView;
    this.librarySelectAll = librarySelectAll;
    this.librarySyncProgressBar = librarySyncProgressBar;
    this.librarySyncView = librarySyncView;
    this.libraryTabLayout = libraryTabLayout;
    this.libraryViewPager = libraryViewPager;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is left to addView because the inflater would otherwise return the parent, not the
   * root bind needs; a given parent still supplies LayoutParams.
   */
  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only these five lookups can fail; with library_select_all found but
    // library_sync_progress_bar absent, the exception names library_sync_progress_bar.
    missingId: {
      id = R.id.library_select_all;
      SelectAllView librarySelectAll = rootView.findViewById(id);
      if (librarySelectAll == null) {
        break missingId;
      }

      id = R.id.library_sync_progress_bar;
      ProgressBar librarySyncProgressBar = rootView.findViewById(id);
      if (librarySyncProgressBar == null) {
        break missingId;
      }

      id = R.id.library_sync_view;
      LinearLayout librarySyncView = rootView.findViewById(id);
      if (librarySyncView == null) {
        break missingId;
      }

      id = R.id.library_tab_layout;
      TabLayout libraryTabLayout = rootView.findViewById(id);
      if (libraryTabLayout == null) {
        break missingId;
      }

      id = R.id.library_view_pager;
      LockableViewPager libraryViewPager = rootView.findViewById(id);
      if (libraryViewPager == null) {
        break missingId;
      }

      // A cast rather than a lookup, so it never takes the missing-id path; a root that is not a
      // ConstraintLayout throws ClassCastException here, after every lookup has passed.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      return new FragmentLibraryBinding((ConstraintLayout) rootView, librarySelectAll,
          librarySyncProgressBar, librarySyncView, libraryTabLayout, libraryViewPager,
          relativeLayout);
    }
    // The message holds the full resource name, package and type included.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
