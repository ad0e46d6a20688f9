package com.calnovo.baseapplication.di.component

import com.calnovo.baseapplication.di.module.SearchModule
import com.calnovo.baseapplication.search.container.view.SearchContainerFragment
import com.calnovo.baseapplication.search.presentation.presenter.CategoriesPresenter
import com.calnovo.baseapplication.search.presentation.presenter.SearchResultsPresenter
import com.calnovo.baseapplication.search.presentation.view.fragment.categories.CategoriesFragment
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsFragment

/** The search screen's presenters: the container's from its SearchModule, its children's from the catalogue. */
class SearchComponent private constructor(
    private val applicationComponent: ApplicationComponent,
    private val searchModule: SearchModule?
) {
    fun inject(fragment: SearchContainerFragment) {
        fragment.injectedPresenter = requireNotNull(searchModule)
            .provideSearchPresenter(applicationComponent.configurationRepository())
    }

    fun inject(fragment: CategoriesFragment) {
        fragment.injectedPresenter = CategoriesPresenter(
            fragment, applicationComponent.catalogueService(), applicationComponent.coroutineDispatchers()
        )
    }

    fun inject(fragment: SearchResultsFragment) {
        fragment.injectedPresenter = SearchResultsPresenter(
            fragment, applicationComponent.catalogueService(), applicationComponent.coroutineDispatchers()
        )
    }

    class Builder {
        private var applicationComponent: ApplicationComponent? = null
        private var searchModule: SearchModule? = null

        fun applicationComponent(component: ApplicationComponent) = apply { applicationComponent = component }

        fun searchModule(module: SearchModule) = apply { searchModule = module }

        fun build() = SearchComponent(requireNotNull(applicationComponent), searchModule)
    }

    companion object {
        fun builder() = Builder()
    }
}
