/*
 * Inflates and binds the bookmark list item layout, keeping typed references to its views. Both
 * inflate overloads end in bind, which looks up each required child by ID in a fixed order and
 * builds the instance only when every lookup succeeds. The nested checkable layer is wrapped in
 * its own binding. The clickable area is the root card itself rather than a child. A missing view
 * stops binding with an exception naming the first absent ID.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.creative.machine.R;
import com.google.android.material.card.MaterialCardView;

public final class BookmarkItemBinding implements ViewBinding {
  /**
   * This is the same object as clickableArea, since bind passes the cast root for both.
   */
  private final MaterialCardView rootView;

  public final BookmarkCheckableLayerBinding bookmarkCheckableLayerId;

  public final MaterialCardView clickableArea;

  public final Guideline imageGuideline;

  public final ImageView ivStoryImage;

  public final TextView tvIssueName;

  public final TextView tvPublicationName;

  public final TextView tvTitle;

  public final TextView viewBookmarkItemDateAddedTv;

  private BookmarkItemBinding(MaterialCardView rootView,
      BookmarkCheckableLayerBinding bookmarkCheckableLayerId,
      MaterialCardView clickableArea, Guideline imageGuideline, ImageView ivStoryImage,
      TextView tvIssueName, TextView tvPublicationName, TextView tvTitle,
      TextView viewBookmarkItemDateAddedTv) {
    this.rootView = rootView;
    this.bookmarkCheckableLayerId = bookmarkCheckableLayerId;
    this.clickableArea = clickableArea;
    this.imageGuideline = imageGuideline;
    this.ivStoryImage = ivStoryImage;
    this.tvIssueName = tvIssueName;
    this.tvPublicationName = tvPublicationName;
    this.tvTitle = tvTitle;
    this.viewBookmarkItemDateAddedTv = viewBookmarkItemDateAddedTv;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static BookmarkItemBinding inflate(LayoutInflater inflater) {
    // With no parent, the view is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static BookmarkItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated unattached and then added by hand below, so bind receives the
    // item root rather than the parent. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_library_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BookmarkItemBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so the message below names the first missing view in lookup order.
    missingId: {
      id = R.id.bookmark_checkable_layer_id;
      View bookmarkCheckableLayerId = rootView.findViewById(id);
      if (bookmarkCheckableLayerId == null) {
        break missingId;
      }
      BookmarkCheckableLayerBinding binding_bookmarkCheckableLayerId =
          BookmarkCheckableLayerBinding.bind(bookmarkCheckableLayerId);

      // There is no lookup here: the root itself serves as the clickable area, so a root that is
      // not a MaterialCardView throws ClassCastException.
      MaterialCardView clickableArea = (MaterialCardView) rootView;

      id = R.id.image_guideline;
      Guideline imageGuideline = rootView.findViewById(id);
      if (imageGuideline == null) {
        break missingId;
      }

      id = R.id.iv_story_image;
      ImageView ivStoryImage = rootView.findViewById(id);
      if (ivStoryImage == null) {
        break missingId;
      }

      id = R.id.tv_issue_name;
      TextView tvIssueName = rootView.findViewById(id);
      if (tvIssueName == null) {
        break missingId;
      }

      id = R.id.tv_publication_name;
      TextView tvPublicationName = rootView.findViewById(id);
      if (tvPublicationName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bookmark_item_date_added_tv;
      TextView viewBookmarkItemDateAddedTv = rootView.findViewById(id);
      if (viewBookmarkItemDateAddedTv == null) {
        break missingId;
      }

      return new BookmarkItemBinding((MaterialCardView) rootView,
          binding_bookmarkCheckableLayerId, clickableArea, imageGuideline, ivStoryImage,
          tvIssueName, tvPublicationName, tvTitle, viewBookmarkItemDateAddedTv);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
