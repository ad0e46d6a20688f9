/*
 * Binds the views of the issue-options bottom sheet. The inflate methods create the tree from its
 * layout and optionally attach it, and bind resolves ten required children by id into final
 * fields, throwing a NullPointerException with the name of the first one absent. Callers thereby
 * get the five option rows, the size row with its label and value, the container of the option
 * elements and the header view without calling findViewById themselves. Every id here comes from
 * the single imported R class.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.creative.machine.R;
import com.calnovo.baseapplication.base.presentation.custom.CalnovoBottomSheetElement;
import com.calnovo.baseapplication.base.presentation.custom.CalnovoBottomSheetHeader;

/**
 * The root is reachable only through getRoot; each public field is filled from an id lookup in
 * bind.
 */
public final class BottomSheetIssueOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five option rows share one view type and are told apart only by field and id, so swapping
   * two ids in the layout would bind each field to the other row without any error.
   */
  @NonNull
  public final CalnovoBottomSheetElement bottomSheetItemArchive;

  @NonNull
  public final CalnovoBottomSheetElement bottomSheetItemDelete;

  @NonNull
  public final CalnovoBottomSheetElement bottomSheetItemDownload;

  @NonNull
  public final CalnovoBottomSheetElement bottomSheetItemRemove;

  @NonNull
  public final CalnovoBottomSheetElement bottomSheetItemUnarchive;

  @NonNull
  public final LinearLayout bsSizeContainer;

  @NonNull
  public final TextView bsSizeText;

  @NonNull
  public final TextView bsSizeValue;

  @NonNull
  public final LinearLayout llBottomSheetElements;

  @NonNull
  public final CalnovoBottomSheetHeader zbshHeader;

  /**
   * Private; bind calls it only after every lookup has succeeded.
   */
  private BottomSheetIssueOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull CalnovoBottomSheetElement bottomSheetItemArchive,
      @NonNull CalnovoBottomSheetElement bottomSheetItemDelete,
      @NonNull CalnovoBottomSheetElement bottomSheetItemDownload,
      @NonNull CalnovoBottomSheetElement bottomSheetItemRemove,
      @NonNull CalnovoBottomSheetElement bottomSheetItemUnarchive,
      @NonNull LinearLayout bsSizeContainer, @NonNull TextView bsSizeText,
      @NonNull TextView bsSizeValue, @NonNull LinearLayout llBottomSheetElements,
      @NonNull CalnovoBottomSheetHeader zbshHeader) {
    this.rootView = rootView;
    this.bottomSheetItemArchive = bottomSheetItemArchive;
    this.bottomSheetItemDelete = bottomSheetItemDelete;
    this.bottomSheetItemDownload = bottomSheetItemDownload;
    this.bottomSheetItemRemove = bottomSheetItemRemove;
    this.bottomSheetItemUnarchive = bottomSheetItemUnarchive;
    this.bsSizeContainer = bsSizeContainer;
    this.bsSizeText = bsSizeText;
    this.bsSizeValue = bsSizeValue;
    this.llBottomSheetElements = llBottomSheetElements;
    this.zbshHeader = zbshHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to a null parent with attachToParent false, so nothing is attached and the root
   * gets no parent-derived LayoutParams.
   */
  @NonNull
  public static BottomSheetIssueOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is never delegated to the inflater, because with attachToRoot true it returns the
   * parent rather than the root that bind needs; a non-null parent still supplies LayoutParams.
   */
  @NonNull
  public static BottomSheetIssueOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_issue_options, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of the root to LinearLayout happens only in the return, after all ten lookups pass,
   * so a root of the wrong type with every id present fails with ClassCastException rather than
   * the missing-id exception.
   */
  @NonNull
  public static BottomSheetIssueOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each miss jumps past the return with id left at the failed lookup: with the archive and
    // delete rows present but download absent, id equals bottom_sheet_item_download when the block
    // exits.
    missingId: {
      id = R.id.bottom_sheet_item_archive;
      CalnovoBottomSheetElement bottomSheetItemArchive = rootView.findViewById(id);
      if (bottomSheetItemArchive == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_delete;
      CalnovoBottomSheetElement bottomSheetItemDelete = rootView.findViewById(id);
      if (bottomSheetItemDelete == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_download;
      CalnovoBottomSheetElement bottomSheetItemDownload = rootView.findViewById(id);
      if (bottomSheetItemDownload == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_remove;
      CalnovoBottomSheetElement bottomSheetItemRemove = rootView.findViewById(id);
      if (bottomSheetItemRemove == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_unarchive;
      CalnovoBottomSheetElement bottomSheetItemUnarchive = rootView.findViewById(id);
      if (bottomSheetItemUnarchive == null) {
        break missingId;
      }

      id = R.id.bs_size_container;
      LinearLayout bsSizeContainer = rootView.findViewById(id);
      if (bsSizeContainer == null) {
        break missingId;
      }

      id = R.id.bs_size_text;
      TextView bsSizeText = rootView.findViewById(id);
      if (bsSizeText == null) {
        break missingId;
      }

      id = R.id.bs_size_value;
      TextView bsSizeValue = rootView.findViewById(id);
      if (bsSizeValue == null) {
        break missingId;
      }

      id = R.id.ll_bottom_sheet_elements;
      LinearLayout llBottomSheetElements = rootView.findViewById(id);
      if (llBottomSheetElements == null) {
        break missingId;
      }

      id = R.id.zbsh_header;
      CalnovoBottomSheetHeader zbshHeader = rootView.findViewById(id);
      if (zbshHeader == null) {
        break missingId;
      }

      return new BottomSheetIssueOptionsBinding((LinearLayout) rootView, bottomSheetItemArchive,
          bottomSheetItemDelete, bottomSheetItemDownload, bottomSheetItemRemove,
          bottomSheetItemUnarchive, bsSizeContainer, bsSizeText, bsSizeValue, llBottomSheetElements,
          zbshHeader);
    }
    // The message holds the full resource name of the missing id, package and type included.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
