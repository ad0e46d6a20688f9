/*
 * Shows the issue list for a single category and adds a sort icon to the toolbar. Tapping the icon
 * opens CategorySortBottomSheet. A sort picked there toggles the filters and goes to the
 * presenter. The current sort type is written to the saved state and restored after the activity
 * is recreated. Because the sheet's listener is not saved, onCreate attaches it again to any sheet
 * the fragment manager has restored.
 */
package com.calnovo.baseapplication.category.presentation.activity

import android.os.Bundle
import com.calnovo.baseapplication.categories.domain.model.SortType
import com.calnovo.baseapplication.categories.domain.model.SortType.RecommendedSort
import com.calnovo.baseapplication.categories.presentation.presenter.CategoryPresenter
import com.calnovo.baseapplication.category.sort.CategorySortBottomSheet
import com.calnovo.baseapplication.issue.presentation.view.activity.IssueListActivity
import com.calnovo.baseapplication.model.domain.issue.Issue
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.sdk.R
import shared.common.analytics.tracking.core.AnalyticsTracker
import javax.inject.Inject

class CategoryIssueListActivity :
    IssueListActivity<CategoryPresenter>(),
    CalnovoToolbar.OnSortIconListener,
    CategorySortBottomSheet.SortSelectionListener {

    /**
     * A lateinit property, so reading it before initializeInjector has injected it throws.
     */
    @Inject
    public override lateinit var presenter: CategoryPresenter

    /**
     * The vararg params are ignored. The category id comes from the presenter.
     */
    override fun trackScreen(vararg params: String?) {
        AnalyticsTracker.trackScreen(
            getString(com.creative.machine.R.string.an_shop),
            getString(com.creative.machine.R.string.an_category_list),
            hashMapOf(getString(R.string.an_param_category_id) to presenter.getPublicationListIdentifier())
        )
    }

    override fun initializePresenter() {
        super.initializePresenter()
        // getStringExtra returns null when the intent has no such extra.
        presenter.categoryId = intent.getStringExtra("EXTRA_ISSUE_LIST_IDENTIFIER")
        // The filter component is enabled only for the Calnovo project.
        if (presenter.isCalnovoProject()) {
            enableFilterComponent(presenter)
        }
    }

    /**
     * Looks the sheet up by tag, so it also finds a sheet the fragment manager recreated after a
     * configuration change.
     */
    private fun getSortBottomSheet(): CategorySortBottomSheet? {
        return supportFragmentManager.findFragmentByTag(CategorySortBottomSheet.TAG) as? CategorySortBottomSheet
    }

    override fun configureToolbar(toolbar: CalnovoToolbar) {
        toolbar.setSortIconVisible(true)
        toolbar.setOnSortIconListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored sheet comes back without a listener, because the sheet keeps it only in a
        // field. Without this call its selections would reach nobody.
        getSortBottomSheet()?.setListener(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The sort type is saved so it survives recreation.
        outState.putParcelable(SORTING, presenter.getSortType())
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // If no sort was saved, both the presenter and the filters stay as they are.
        savedInstanceState.getParcelable<SortType>(SORTING)?.let {
            presenter.setSortType(it)
            // This mirrors onSortSelected, so the filter state matches the restored sort.
            setFiltersEnabled(it != RecommendedSort)
        }
    }

    /**
     * extra is not used. The card position is sent as a decimal string.
     */
    override fun trackClick(
        issue: Issue,
        issueListIdentifier: String,
        categoryClickedCardPosition: Int,
        extra: String?
    ) {
        AnalyticsTracker.trackEvent(
            getString(com.creative.machine.R.string.an_click_category_issue_card),
            hashMapOf(
                getString(R.string.an_param_category_id) to issueListIdentifier,
                getString(com.creative.machine.R.string.an_param_issue_id) to issue.issueId.toString(),
                getString(com.creative.machine.R.string.an_param_category_clicked_card_position) to categoryClickedCardPosition.toString()
            )
        )
    }

    override fun onSortClicked() {
        // This check keeps a second sheet from stacking on top when the icon is tapped again while
        // one is showing.
        if (getSortBottomSheet() == null) {
            // The sheet opens with the presenter's current sort already highlighted.
            val sortBottomSheet = CategorySortBottomSheet.newInstance(presenter.getSortType())
            sortBottomSheet.setListener(this)
            sortBottomSheet.show(supportFragmentManager, CategorySortBottomSheet.TAG)
        }
    }

    override fun initializeInjector() {
        super.initializeInjector()
        // If component is null, nothing is injected, and presenter stays uninitialized.
        component?.inject(this)
    }

    override fun onSortSelected(sorting: SortType) {
        // Filters are disabled while the recommended sorting is active.
        setFiltersEnabled(sorting != RecommendedSort)
        // The filters are toggled before the presenter applies the new sort.
        presenter.applySorting(sorting)
    }

    private companion object {
        /**
         * The key under which the sort type is stored in the saved state.
         */
        const val SORTING = "SORTING"
    }
}
