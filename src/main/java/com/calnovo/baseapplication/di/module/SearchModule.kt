package com.calnovo.baseapplication.di.module

import com.calnovo.baseapplication.search.container.view.SearchContainerView
import com.calnovo.baseapplication.search.presentation.presenter.SearchPresenter
import core.common.data.domain.repository.ConfigurationRepository

class SearchModule(private val view: SearchContainerView) {
    fun provideSearchPresenter(configurationRepository: ConfigurationRepository) =
        SearchPresenter(view, configurationRepository)
}
