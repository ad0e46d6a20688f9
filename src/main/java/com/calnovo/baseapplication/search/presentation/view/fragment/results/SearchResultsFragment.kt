/*
 * The query lives in the fragment's arguments: the factory sets it, updateSearchQuery and
 * performSearch change it, and onViewCreated and onConnectionAvailable start a fresh search from
 * it. Scrolling to the bottom asks the presenter for the next page, which the presenter ignores
 * while a page is loading or when none is left. The presenter reports back through showResults,
 * showLoading and showError, and onDestroy stops its tasks.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment.results

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.binding.FragmentSearchListBinding
import com.calnovo.baseapplication.common.presentation.view.BaseBindingFragment
import com.calnovo.baseapplication.di.component.SearchComponent
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity
import com.calnovo.baseapplication.issue.presentation.view.adapter.IssueAdapter
import com.calnovo.baseapplication.model.domain.issue.Issue
import com.calnovo.baseapplication.search.presentation.presenter.SearchResultsPresenter
import com.calnovo.baseapplication.search.presentation.presenter.SearchResultsView
import com.creative.machine.R
import javax.inject.Inject
import com.calnovo.baseapplication.publication.presentation.model.Issue as IssueView

/**
 * The issues matching the query; the next page loads when the list is scrolled to its end. A click
 * opens the issue's magazine profile.
 */
class SearchResultsFragment : BaseBindingFragment<FragmentSearchListBinding>(), SearchResultsView {

    /**
     * Set in attachBinding before the view is inflated, so it is ready by onViewCreated.
     */
    @Inject lateinit var injectedPresenter: SearchResultsPresenter

    /**
     * A click turns the domain issue into the Serializable Issue for the magazine profile, with no
     * cover URL.
     */
    private val adapter by lazy {
        IssueAdapter(requireContext()) { issue, _ ->
            startActivity(
                Intent(requireContext(), MagazineProfileActivity::class.java).putExtra(
                    MagazineProfileActivity.EXTRA_ISSUE_VIEW,
                    IssueView(issue.issueId, issue.publicationId, issue.name, issue.publication, null)
                )
            )
        }
    }

    override fun attachBinding(
        list: MutableList<FragmentSearchListBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        initializeInjector()
        list.add(FragmentSearchListBinding.inflate(layoutInflater, container, attachToRoot))
    }

    override fun initializeInjector() {
        SearchComponent.builder().applicationComponent(applicationComponent()).build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding {
            searchList.layoutManager = LinearLayoutManager(requireContext())
            searchList.adapter = adapter
            searchList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is false at the bottom, so every scroll event that
                    // ends there calls loadNextPage; the presenter drops these calls while a page
                    // is in flight.
                    if (!recyclerView.canScrollVertically(1)) injectedPresenter.loadNextPage()
                }
            })
        }
        // A missing arguments bundle or key gives an empty query, and the search still runs with
        // it.
        injectedPresenter.search(arguments?.getString(QUERY).orEmpty())
    }

    override fun onDestroy() {
        injectedPresenter.onDestroy()
        super.onDestroy()
    }

    /** Keeps the query for when the results show (and across recreation). */
    fun updateSearchQuery(query: String) {
        // Does nothing if the fragment has no arguments bundle; the factory always sets one.
        arguments?.putString(QUERY, query)
    }

    /**
     * Stores the query before searching, so a later reconnect repeats this query.
     */
    fun performSearch(query: String) {
        updateSearchQuery(query)
        injectedPresenter.search(query)
    }

    override fun showResults(issues: List<Issue>) {
        hideErrorView()
        // issues is the whole accumulated list, so the adapter's data is replaced rather than
        // appended to.
        adapter.setDataSet(issues)
    }

    override fun showLoading(loading: Boolean) = adapter.setLoading(loading)

    override fun showError() = showErrorView(getString(R.string.search_error))

    fun onConnectionAvailable() {
        clearSnackBar()
        // Starts again from page 0 instead of resuming, dropping the results already loaded.
        injectedPresenter.search(arguments?.getString(QUERY).orEmpty())
    }

    fun onConnectionLost() = showSnackBar(getString(R.string.search_no_connection))

    companion object {
        const val QUERY = "QUERY"
    }
}

/**
 * Puts the query in the arguments, where onViewCreated reads it.
 */
object SearchResultsFragmentFactory {
    fun newInstanceOfSearchResultsFragment(query: String) =
        SearchResultsFragment().apply { arguments = bundleOf(SearchResultsFragment.QUERY to query) }
}
