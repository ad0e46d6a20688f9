/*
 * Binds issues to single-text rows and reports each tap with the row's position;
 * DataLoadingAdapter holds the item list and provides getItem.
 */
package com.calnovo.baseapplication.issue.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.adapter.DataLoadingAdapter
import com.calnovo.baseapplication.model.domain.issue.Issue
import com.creative.machine.R

/** Lists issues by name, with the loading footer while a further page loads. */
class IssueAdapter(
    context: Context,
    private val onIssueClicked: (issue: Issue, position: Int) -> Unit
) : DataLoadingAdapter<Issue, IssueAdapter.IssueViewHolder>(context, mutableListOf()) {

    class IssueViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int) =
        IssueViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.issue_list_item, parent, false) as TextView)

    override fun onBindDataViewHolder(holder: IssueViewHolder, position: Int) {
        val issue = getItem(position)
        holder.title.text = issue.name
        /**
         * The position is captured when the row is bound, so the callback gets the row index from
         * that bind.
         */
        holder.title.setOnClickListener { onIssueClicked(issue, position) }
    }
}
