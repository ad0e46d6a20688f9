/*
 * Base screen for lists of issues: a subclass supplies the presenter and the tracking, and this
 * class wires the toolbar, the list and an optional filter panel. In onCreate the component is
 * built, the presenter attached and then asked to load; it answers through showIssues, which fills
 * the adapter and redraws the filters. Filter menus are rebuilt when issues arrive, when a source
 * is set and when filters are enabled or disabled, so these three may happen in any order. A
 * tapped issue is tracked with its position, then opened in MagazineProfileActivity.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.base.presentation.activity.BaseActivity
import com.calnovo.baseapplication.binding.FilterMenuViewHolderBinding
import com.calnovo.baseapplication.binding.FilterOptionViewHolderBinding
import com.calnovo.baseapplication.di.component.IssueListComponent
import com.calnovo.baseapplication.issue.presentation.presenter.IssueFilter
import com.calnovo.baseapplication.issue.presentation.presenter.IssueFilterSource
import com.calnovo.baseapplication.issue.presentation.presenter.IssueListPresenter
import com.calnovo.baseapplication.issue.presentation.presenter.IssueListView
import com.calnovo.baseapplication.issue.presentation.view.adapter.IssueAdapter
import com.calnovo.baseapplication.model.domain.issue.Issue
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.creative.machine.R
import shared.core.ui.view.extension.hide
import shared.core.ui.view.extension.show
import com.calnovo.baseapplication.publication.presentation.model.Issue as IssueView

/**
 * A list of issues from its presenter, under the app bar and the optional filter component (one
 * card per filter; a card opens its options). A click on an issue is tracked and opens its
 * magazine profile.
 */
abstract class IssueListActivity<P : IssueListPresenter> : BaseActivity(), IssueListView {
    abstract override val presenter: P

    /**
     * Built in initializeInjector before onCreate first reads the presenter, so it already exists
     * by then; null before that.
     */
    protected var component: IssueListComponent? = null

    /**
     * Lazy, so it is created once, on first use in onCreate, with this activity as its context.
     */
    private val adapter by lazy { IssueAdapter(this) { issue, position -> onIssueClicked(issue, position) } }
    private var filterSource: IssueFilterSource? = null
    /**
     * When false, filter cards are dimmed and ignore taps.
     */
    private var filtersEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_issue_list)
        initializeInjector()
        initializePresenter()
        findViewById<CalnovoToolbar>(R.id.toolbar).let {
            it.setActivity(this)
            it.setBackNavigationEnabled(true)
            configureToolbar(it)
        }
        findViewById<RecyclerView>(R.id.issue_list).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        // Loading starts only after attachView, so results have a view to go to.
        presenter.loadIssues()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun initializeInjector() {
        component = IssueListComponent(applicationComponent)
    }

    open fun initializePresenter() {
        presenter.attachView(this)
    }

    open fun configureToolbar(toolbar: CalnovoToolbar) = Unit

    abstract fun trackScreen(vararg params: String?)

    abstract fun trackClick(issue: Issue, issueListIdentifier: String, categoryClickedCardPosition: Int, extra: String?)

    override fun showIssues(issues: List<Issue>) {
        adapter.setDataSet(issues)
        showFilters()
    }

    /**
     * Until a source is set here, showFilters returns at once and no filter panel appears.
     */
    fun enableFilterComponent(filterSource: IssueFilterSource) {
        this.filterSource = filterSource
        showFilters()
    }

    fun setFiltersEnabled(enabled: Boolean) {
        filtersEnabled = enabled
        showFilters()
    }

    /**
     * Clears and re-inflates one card per filter, so no card from an earlier redraw keeps an old
     * listener or state, and closes the options panel each time. A card shows the chosen option,
     * or the "all" text when none is chosen.
     */
    private fun showFilters() {
        val source = filterSource ?: return
        val menus = findViewById<LinearLayout>(R.id.filter_menus)
        menus.removeAllViews()
        menus.show()
        findViewById<LinearLayout>(R.id.filter_options).hide()
        source.filters().forEach { filter ->
            FilterMenuViewHolderBinding.inflate(layoutInflater, menus, true).apply {
                title.text = filter.title
                selection.text = filter.selected ?: getString(R.string.issue_filter_all)
                filterMenuCard.isEnabled = filtersEnabled
                // Disabled cards are drawn at 40% opacity and get no click listener.
                filterMenuCard.alpha = if (filtersEnabled) 1f else 0.4f
                if (filtersEnabled) filterMenuCard.setOnClickListener { showFilterOptions(source, filter) }
            }
        }
    }

    /**
     * Lists a leading null option meaning "all", then the filter's options; with options A and B
     * and nothing selected it shows All (checked), A, B. A tap only reports the choice to the
     * source; this panel is not redrawn here.
     */
    private fun showFilterOptions(source: IssueFilterSource, filter: IssueFilter) {
        val options = findViewById<LinearLayout>(R.id.filter_options)
        options.removeAllViews()
        options.show()
        (listOf(null) + filter.options).forEach { option ->
            FilterOptionViewHolderBinding.inflate(layoutInflater, options, true).filterOption.apply {
                text = option ?: getString(R.string.issue_filter_all)
                isChecked = option == filter.selected
                setOnClickListener { source.selectFilterOption(filter, option) }
            }
        }
    }

    private fun onIssueClicked(issue: Issue, position: Int) {
        // The position is the adapter row that was tapped; no extra value goes to the tracker.
        trackClick(issue, presenter.getPublicationListIdentifier(), position, null)
        // The key is the same value as MagazineProfileActivity.EXTRA_ISSUE_VIEW, which that screen
        // reads; the issue's name and publication go in the view model's third and fourth fields.
        startActivity(
            Intent(this, MagazineProfileActivity::class.java).putExtra(
                "EXTRA_ISSUE_VIEW",
                IssueView(issue.issueId, issue.publicationId, issue.name, issue.publication, null)
            )
        )
    }
}
