package com.calnovo.baseapplication.issue.presentation.presenter

import com.calnovo.baseapplication.model.domain.issue.Issue

interface IssueListView {
    fun showIssues(issues: List<Issue>)
}

/**
 * attachView must come before loadIssues, so that results reaching showIssues have a view.
 * getPublicationListIdentifier names the list in click tracking.
 */
interface IssueListPresenter {
    fun attachView(view: IssueListView)
    fun loadIssues()
    fun getPublicationListIdentifier(): String
    fun onDestroy()
}

/** One filter of an issue list: its options and the one chosen (null: all). */
class IssueFilter(val title: String, val options: List<String>, val selected: String?)

interface IssueFilterSource {
    fun filters(): List<IssueFilter>
    /**
     * A null option selects all.
     */
    fun selectFilterOption(filter: IssueFilter, option: String?)
}
