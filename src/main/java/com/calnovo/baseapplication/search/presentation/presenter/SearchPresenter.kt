package com.calnovo.baseapplication.search.presentation.presenter

import com.calnovo.baseapplication.search.container.view.SearchContainerView
import core.common.data.domain.repository.ConfigurationRepository

/**
 * This only chooses between the categories and the empty view; it runs no search itself.
 */
class SearchPresenter(
    private val view: SearchContainerView,
    private val configurationRepository: ConfigurationRepository
) {
    /** Shows the categories when the configuration offers them, otherwise the empty search view. */
    fun shouldShowCategories(clearFocus: Boolean) {
        if (configurationRepository.hasSearchCategories()) view.showCategories(clearFocus) else view.showEmptyView()
    }
}
