/*
 * Holds typed references to the activity_publication_items layout: a CoordinatorLayout root with a
 * fragment container, an included app bar and a SelectAllView. Both inflate overloads inflate the
 * layout and pass its root to bind. bind resolves the views in order and wraps the include in its
 * own AppBarBinding. The first missing view stops the process with an exception naming its id.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.creative.machine.R;
import com.calnovo.baseapplication.base.presentation.view.SelectAllView;

import shared.ui.layout.binding.AppBarBinding;

public final class PublicationItemsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A nested binding for the included app bar rather than a View, created by AppBarBinding.bind
   * during this class's bind.
   */
  @NonNull
  public final AppBarBinding include;

  @NonNull
  public final SelectAllView librarySelectAll;

  private PublicationItemsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull AppBarBinding include,
      @NonNull SelectAllView librarySelectAll) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.include = include;
    this.librarySelectAll = librarySelectAll;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicationItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicationItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching is done below so that the returned root,
    // not the parent, is what bind inspects.
    View root = inflater.inflate(R.layout.activity_publication_items, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, despite the @Nullable annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicationItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.include;
      // The include is found as a plain View, because the typed access comes from the nested
      // binding built next.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The include is bound before library_select_all is checked, so it is already bound even if
      // the next lookup fails and the method throws.
      AppBarBinding binding_include = AppBarBinding.bind(include);

      id = R.id.library_select_all;
      // The view with this id must be a SelectAllView; a different widget type fails the implicit
      // cast with ClassCastException.
      SelectAllView librarySelectAll = rootView.findViewById(id);
      if (librarySelectAll == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new PublicationItemsBinding((CoordinatorLayout) rootView, fragmentContainer,
          binding_include, librarySelectAll);
    }
    // Reached only by a break. id names the missing view, for example fragment_container if that
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
