/*
 * Holds typed references to the empty_library layout: a ConstraintLayout root containing
 * guidelines, a barrier, an image, two texts and a CalnovoConversionButton. Both inflate overloads
 * inflate the layout and pass its root to bind. bind resolves eleven child views in a fixed order
 * and stops at the first one that is absent, throwing with that view's resource name. On success,
 * the root is stored twice, as rootView and as viewEmptyLibraryId, and the private constructor
 * copies every reference into a final field.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.creative.machine.R;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;

public final class EmptyLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final CalnovoConversionButton buttonCtaEmptyLibrary;

  @NonNull
  public final ImageView ivEmptyLibrary;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final Guideline leftGuideCta;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final Guideline rightGuideCta;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Same object as rootView: bind assigns the cast layout root to both fields, so no separate
   * lookup is made for this id.
   */
  @NonNull
  public final ConstraintLayout viewEmptyLibraryId;

  private EmptyLibraryBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bottomBarrier,
      @NonNull Guideline bottomGuide, @NonNull CalnovoConversionButton buttonCtaEmptyLibrary,
      @NonNull ImageView ivEmptyLibrary, @NonNull Guideline leftGuide,
      @NonNull Guideline leftGuideCta, @NonNull Guideline rightGuide, @NonNull Guideline rightGuideCta,
      @NonNull Guideline topGuide, @NonNull TextView tvMessage, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout viewEmptyLibraryId) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.bottomGuide = bottomGuide;
    this.buttonCtaEmptyLibrary = buttonCtaEmptyLibrary;
    this.ivEmptyLibrary = ivEmptyLibrary;
    this.leftGuide = leftGuide;
    this.leftGuideCta = leftGuideCta;
    this.rightGuide = rightGuide;
    this.rightGuideCta = rightGuideCta;
    this.topGuide = topGuide;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.viewEmptyLibraryId = viewEmptyLibraryId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. Layout params from the root's layout_ attributes are therefore
    // not generated, and the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Attachment is done manually below so that bind
    // receives the layout root, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.empty_library, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here; the @Nullable parent is only
      // valid when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLibraryBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up. A break leaves it at the missing view's id, and the
    // code after the block turns that id into the exception message.
    int id;
    missingId: {
      // Order matters for error reporting: if several views are missing, only the first in this
      // sequence is named. For example, a layout lacking both bottom_guide and tv_title reports
      // bottom_guide.
      id = R.id.bottom_barrier;
      Barrier bottomBarrier = rootView.findViewById(id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.bottom_guide;
      Guideline bottomGuide = rootView.findViewById(id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.button_cta_empty_library;
      // The view must be a CalnovoConversionButton; another widget type with this id fails the cast.
      CalnovoConversionButton buttonCtaEmptyLibrary = rootView.findViewById(id);
      if (buttonCtaEmptyLibrary == null) {
        break missingId;
      }

      id = R.id.iv_empty_library;
      ImageView ivEmptyLibrary = rootView.findViewById(id);
      if (ivEmptyLibrary == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = rootView.findViewById(id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.left_guide_cta;
      Guideline leftGuideCta = rootView.findViewById(id);
      if (leftGuideCta == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = rootView.findViewById(id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.right_guide_cta;
      Guideline rightGuideCta = rootView.findViewById(id);
      if (rightGuideCta == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = rootView.findViewById(id);
      if (topGuide == null) {
        break missingId;
      }

      // tv_message is resolved from com.calnovo.sdk.R while the other ids use the app's R, so the
      // layout must use the SDK id.
      id = com.calnovo.sdk.R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // No lookup is made for this reference. The root itself is cast, so the layout root must be
      // a ConstraintLayout or ClassCastException is thrown at this point.
      ConstraintLayout viewEmptyLibraryId = (ConstraintLayout) rootView;

      // Reached only when all eleven lookups returned non-null views.
      return new EmptyLibraryBinding((ConstraintLayout) rootView, bottomBarrier, bottomGuide,
          buttonCtaEmptyLibrary, ivEmptyLibrary, leftGuide, leftGuideCta, rightGuide, rightGuideCta,
          topGuide, tvMessage, tvTitle, viewEmptyLibraryId);
    }
    // For example, if iv_empty_library is missing, id holds R.id.iv_empty_library and the message
    // ends with its full resource name in the form package:id/iv_empty_library.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
