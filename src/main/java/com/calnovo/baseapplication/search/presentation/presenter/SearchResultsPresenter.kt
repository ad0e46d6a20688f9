/*
 * Keeps the query, the next page number and the accumulated results. search resets all of them,
 * and loadNextPage fetches one page of PAGE_SIZE, appends it and shows the whole list. The loading
 * flag stops a second request for a page while one is in flight, and hasMore ends paging after a
 * short page.
 */
package com.calnovo.baseapplication.search.presentation.presenter

import com.calnovo.baseapplication.model.domain.issue.Issue
import com.calnovo.baseapplication.model.domain.issue.toIssue
import com.calnovo.catalogue.CatalogueService
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers
import core.common.presentation.coroutines.runner.CoroutineTaskRunner

interface SearchResultsView {
    fun showResults(issues: List<Issue>)
    fun showLoading(loading: Boolean)
    fun showError()
}

/** Searches the catalogue page by page; each page is appended to the results of the same query. */
class SearchResultsPresenter(
    private val view: SearchResultsView,
    private val catalogueService: CatalogueService,
    private val coroutineDispatchers: CoroutineDispatchers
) {
    private val taskRunner = CoroutineTaskRunner()
    private val results = mutableListOf<Issue>()
    private var query = ""
    private var nextPage = 0
    private var hasMore = false
    private var loading = false

    fun search(query: String) {
        // Pages still loading belong to the previous query.
        taskRunner.onDestroy()
        this.query = query
        results.clear()
        nextPage = 0
        hasMore = true
        loading = false
        loadNextPage()
    }

    fun loadNextPage() {
        // Scroll events can call this many times in a row; while a page is loading, or once the
        // last page has come, those calls return here.
        if (loading || !hasMore) return
        loading = true
        view.showLoading(true)
        // Copies the query and page into locals so the task uses the values from the moment it was
        // started.
        val query = query
        val page = nextPage
        taskRunner.runTask(
            { catalogueService.search(query, page, PAGE_SIZE).map { it.toIssue() } },
            { issues ->
                loading = false
                // The page advances only on success, so after an error the same page is requested
                // again. A page with 5 issues leaves hasMore true, and one with 3 ends the paging.
                nextPage++
                hasMore = issues.size == PAGE_SIZE
                results += issues
                view.showLoading(false)
                // Passes a copy, so the view never holds the list this presenter keeps changing.
                view.showResults(results.toList())
            },
            {
                loading = false
                view.showLoading(false)
                view.showError()
            },
            coroutineDispatchers
        )
    }

    fun onDestroy() = taskRunner.onDestroy()

    private companion object {
        const val PAGE_SIZE = 5
    }
}
