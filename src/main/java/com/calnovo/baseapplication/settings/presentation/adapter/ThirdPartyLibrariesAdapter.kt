/*
 * Shows the list given at construction. Each view holder inflates the row layout once, and binding
 * sets the name and licence for its position.
 */
package com.calnovo.baseapplication.settings.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.settings.presentation.model.ThirdPartyLibraryItem
import com.creative.machine.R

/**
 * Lists the third-party libraries: each name with its licence below it.
 */
class ThirdPartyLibrariesAdapter(private val items: List<ThirdPartyLibraryItem>) :
    RecyclerView.Adapter<ThirdPartyLibrariesAdapter.ViewHolder>() {

    /**
     * Looks up both text views once per holder, so binding only sets their text.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.third_party_library_name)
        val license: TextView = view.findViewById(R.id.third_party_library_license)
    }

    /**
     * Inflated with attachToRoot false because the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.third_party_library_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = items[position].name
        holder.license.text = items[position].license
    }

    override fun getItemCount() = items.size
}
