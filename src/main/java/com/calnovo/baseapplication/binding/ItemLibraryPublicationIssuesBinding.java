/*
 * Holds typed references to a library issue row: a nested covers binding, the front cover image
 * and the issue and publication name texts. bind checks the four views in order and throws, naming
 * the first missing one. inflate builds the layout and passes its root to bind.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.creative.machine.R;

public final class ItemLibraryPublicationIssuesBinding implements ViewBinding {
    /**
     * Sub-binding built by EntitlementsByTitleCoversBinding.bind from the view found under
     * entitlements_by_title_covers_id.
     */
    public final EntitlementsByTitleCoversBinding entitlementsByTitleCoversId;
    public final ImageView ivCoverFront;
    public final TextView tvIssueName;
    public final TextView tvPublicationName;
    /**
     * The RelativeLayout root, cast in bind only after all four lookups succeed.
     */
    private final RelativeLayout rootView;

    private ItemLibraryPublicationIssuesBinding(RelativeLayout rootView, EntitlementsByTitleCoversBinding entitlementsByTitleCoversId, ImageView ivCoverFront, TextView tvIssueName, TextView tvPublicationName) {
        this.rootView = rootView;
        this.entitlementsByTitleCoversId = entitlementsByTitleCoversId;
        this.ivCoverFront = ivCoverFront;
        this.tvIssueName = tvIssueName;
        this.tvPublicationName = tvPublicationName;
    }

    public static ItemLibraryPublicationIssuesBinding bind(View view) {
        // Holds the id of the pending lookup so the throw reports it; if the cover image and issue
        // name exist but tv_publication_name does not, id ends as that id.
        int id;
        View entitlementsByTitleCoversId = view.findViewById(R.id.entitlements_by_title_covers_id);
        if (entitlementsByTitleCoversId != null) {
            // Created before the other lookups, so this row's remaining views are checked only
            // after it exists.
            EntitlementsByTitleCoversBinding entitlementsByTitleCoversIdBinding = EntitlementsByTitleCoversBinding.bind(entitlementsByTitleCoversId);
            id = R.id.iv_cover_front;
            ImageView ivCoverFront = (ImageView) view.findViewById(R.id.iv_cover_front);
            if (ivCoverFront != null) {
                id = R.id.tv_issue_name;
                TextView tvIssueName = (TextView) view.findViewById(R.id.tv_issue_name);
                if (tvIssueName != null) {
                    id = R.id.tv_publication_name;
                    TextView tvPublicationName = (TextView) view.findViewById(R.id.tv_publication_name);
                    if (tvPublicationName != null) {
                        return new ItemLibraryPublicationIssuesBinding((RelativeLayout) view, entitlementsByTitleCoversIdBinding, ivCoverFront, tvIssueName, tvPublicationName);
                    }
                }
            }
        } else {
            // Set here because no id is assigned before the first lookup.
            id = R.id.entitlements_by_title_covers_id;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemLibraryPublicationIssuesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLibraryPublicationIssuesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by addView afterwards, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_library_publication_issues, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
