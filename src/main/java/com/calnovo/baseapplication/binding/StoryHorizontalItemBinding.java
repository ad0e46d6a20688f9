/*
 * Inflates and binds the horizontal story card, exposing eleven child views plus the root card.
 * Inflation always goes through bind, which finds each child by ID in declaration order and
 * constructs the binding only once all are present. The cover view is typed as
 * ImageViewCroppedTop. When any lookup returns null, the labeled block is left and a
 * NullPointerException reports the resource name of that first missing ID.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.creative.machine.R;
import com.google.android.material.card.MaterialCardView;
import com.calnovo.core.presentation.view.ImageViewCroppedTop;

public final class StoryHorizontalItemBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root card has no lookup: it is the inflated view itself, cast in
   * bind.
   */
  private final MaterialCardView rootView;

  public final ImageView readingTimeIv;

  public final ImageViewCroppedTop storyCover;

  public final ImageView storyCoverPlaceholder;

  public final FrameLayout storyCoverWrapper;

  public final TextView storyExcerpt;

  public final TextView storyHeadingSeparation;

  public final TextView storyIssueName;

  public final TextView storyPublicationName;

  public final TextView storyReadingTime;

  public final TextView storySection;

  public final TextView storyTitle;

  private StoryHorizontalItemBinding(MaterialCardView rootView, ImageView readingTimeIv,
      ImageViewCroppedTop storyCover, ImageView storyCoverPlaceholder,
      FrameLayout storyCoverWrapper, TextView storyExcerpt, TextView storyHeadingSeparation,
      TextView storyIssueName, TextView storyPublicationName, TextView storyReadingTime,
      TextView storySection, TextView storyTitle) {
    this.rootView = rootView;
    this.readingTimeIv = readingTimeIv;
    this.storyCover = storyCover;
    this.storyCoverPlaceholder = storyCoverPlaceholder;
    this.storyCoverWrapper = storyCoverWrapper;
    this.storyExcerpt = storyExcerpt;
    this.storyHeadingSeparation = storyHeadingSeparation;
    this.storyIssueName = storyIssueName;
    this.storyPublicationName = storyPublicationName;
    this.storyReadingTime = storyReadingTime;
    this.storySection = storySection;
    this.storyTitle = storyTitle;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static StoryHorizontalItemBinding inflate(LayoutInflater inflater) {
    // With no parent, the view is inflated detached, and the root element's layout params are not
    // generated because no container is given.
    return inflate(inflater, null, false);
  }

  public static StoryHorizontalItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated with attach false and added afterwards, so bind always receives the
    // layout root rather than the parent. A true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.story_recycler_item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StoryHorizontalItemBinding bind(View rootView) {
    int id;
    // A break leaves id at the ID that failed. If story_excerpt is absent, the four earlier views
    // are found, the message names story_excerpt, and the later views are never looked up.
    missingId: {
      id = R.id.reading_time_iv;
      ImageView readingTimeIv = rootView.findViewById(id);
      if (readingTimeIv == null) {
        break missingId;
      }

      id = R.id.story_cover;
      // findViewById takes its target type from this assignment, so a view with this ID that is
      // not an ImageViewCroppedTop fails with ClassCastException rather than null.
      ImageViewCroppedTop storyCover = rootView.findViewById(id);
      if (storyCover == null) {
        break missingId;
      }

      id = R.id.story_cover_placeholder;
      ImageView storyCoverPlaceholder = rootView.findViewById(id);
      if (storyCoverPlaceholder == null) {
        break missingId;
      }

      id = R.id.story_cover_wrapper;
      FrameLayout storyCoverWrapper = rootView.findViewById(id);
      if (storyCoverWrapper == null) {
        break missingId;
      }

      id = R.id.story_excerpt;
      TextView storyExcerpt = rootView.findViewById(id);
      if (storyExcerpt == null) {
        break missingId;
      }

      id = R.id.story_heading_separation;
      TextView storyHeadingSeparation = rootView.findViewById(id);
      if (storyHeadingSeparation == null) {
        break missingId;
      }

      id = R.id.story_issue_name;
      TextView storyIssueName = rootView.findViewById(id);
      if (storyIssueName == null) {
        break missingId;
      }

      id = R.id.story_publication_name;
      TextView storyPublicationName = rootView.findViewById(id);
      if (storyPublicationName == null) {
        break missingId;
      }

      id = R.id.story_reading_time;
      TextView storyReadingTime = rootView.findViewById(id);
      if (storyReadingTime == null) {
        break missingId;
      }

      id = R.id.story_section;
      TextView storySection = rootView.findViewById(id);
      if (storySection == null) {
        break missingId;
      }

      id = R.id.story_title;
      TextView storyTitle = rootView.findViewById(id);
      if (storyTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a MaterialCardView.
      return new StoryHorizontalItemBinding((MaterialCardView) rootView, readingTimeIv, storyCover,
          storyCoverPlaceholder, storyCoverWrapper, storyExcerpt, storyHeadingSeparation,
          storyIssueName, storyPublicationName, storyReadingTime, storySection, storyTitle);
    }
    // This is reached only by a break, so id always holds the failing ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
