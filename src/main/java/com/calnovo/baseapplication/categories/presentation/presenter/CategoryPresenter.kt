package com.calnovo.baseapplication.categories.presentation.presenter

import com.calnovo.baseapplication.categories.domain.model.SortType
import com.calnovo.baseapplication.categories.domain.model.SortType.AlphabeticalSort
import com.calnovo.baseapplication.categories.domain.model.SortType.MostPopularSort
import com.calnovo.baseapplication.categories.domain.model.SortType.RecommendedSort
import com.calnovo.baseapplication.issue.presentation.presenter.IssueFilter
import com.calnovo.baseapplication.issue.presentation.presenter.IssueFilterSource
import com.calnovo.baseapplication.issue.presentation.presenter.IssueListPresenter
import com.calnovo.baseapplication.issue.presentation.presenter.IssueListView
import com.calnovo.baseapplication.model.domain.issue.Issue
import com.calnovo.baseapplication.model.domain.issue.toIssue
import com.calnovo.catalogue.CatalogueService
import com.creative.machine.R
import core.common.data.domain.repository.ConfigurationRepository
import core.common.data.domain.repository.resources.ResourcesRepository
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers
import core.common.presentation.coroutines.runner.CoroutineTaskRunner

/**
 * The issues of one category, sorted by the chosen SortType and filtered by publication. The
 * recommended sort is the catalogue's own order and shows every issue (its filters are off).
 */
class CategoryPresenter(
    private val catalogueService: CatalogueService,
    private val configurationRepository: ConfigurationRepository,
    private val resourcesRepository: ResourcesRepository,
    private val coroutineDispatchers: CoroutineDispatchers
) : IssueListPresenter, IssueFilterSource {
    var categoryId: String? = null

    private val taskRunner = CoroutineTaskRunner()
    private var view: IssueListView? = null
    private var sortType: SortType = MostPopularSort
    private var issues: List<Issue> = emptyList()
    private var publication: String? = null

    override fun attachView(view: IssueListView) {
        this.view = view
    }

    override fun loadIssues() = taskRunner.runTask(
        { catalogueService.issuesOfCategory(categoryId.orEmpty()).map { it.toIssue() } },
        { issues = it; showIssues() },
        null,
        coroutineDispatchers
    )

    override fun getPublicationListIdentifier() = categoryId.orEmpty()

    override fun onDestroy() = taskRunner.onDestroy()

    fun isCalnovoProject() = configurationRepository.isCalnovoProject()

    fun getSortType() = sortType

    fun setSortType(sortType: SortType) {
        this.sortType = sortType
        if (sortType == RecommendedSort) publication = null
        showIssues()
    }

    fun applySorting(sortType: SortType) = setSortType(sortType)

    override fun filters() = listOf(
        IssueFilter(
            resourcesRepository[R.string.issue_filter_publication],
            issues.map { it.publication }.distinct().sorted(),
            publication
        )
    )

    override fun selectFilterOption(filter: IssueFilter, option: String?) {
        publication = option
        showIssues()
    }

    private fun showIssues() {
        val shown = issues.filter { publication == null || it.publication == publication }
        view?.showIssues(
            when (sortType) {
                RecommendedSort -> shown
                MostPopularSort -> shown.sortedByDescending { it.popularity }
                AlphabeticalSort -> shown.sortedBy { it.name }
            }
        )
    }
}
