/*
 * Inflates and binds the filter menu card, giving typed access to its image, selection and title
 * views. Both inflate overloads end in bind. bind treats the root as the card, looks up the three
 * children in order and throws with the first missing ID. Image and title IDs come from the
 * imported R class, while the layout and the selection ID come from the fully qualified one.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.R;

public final class FilterMenuViewHolderBinding implements ViewBinding {
  private final CardView rootView;

  public final CardView filterMenuCard;

  public final ImageView image;

  public final TextView selection;

  public final TextView title;

  private FilterMenuViewHolderBinding(CardView rootView, CardView filterMenuCard, ImageView image,
      TextView selection, TextView title) {
    this.rootView = rootView;
    this.filterMenuCard = filterMenuCard;
    this.image = image;
    this.selection = selection;
    this.title = title;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static FilterMenuViewHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FilterMenuViewHolderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the view is added by hand below.
    View root = inflater.inflate(com.creative.machine.R.layout.filter_menu_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FilterMenuViewHolderBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, so filterMenuCard and rootView are one object; a
      // root that is not a CardView throws ClassCastException.
      CardView filterMenuCard = (CardView) rootView;

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = com.creative.machine.R.id.selection;
      TextView selection = rootView.findViewById(id);
      if (selection == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FilterMenuViewHolderBinding((CardView) rootView, filterMenuCard, image, selection,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
