package com.calnovo.baseapplication.di.component

import com.calnovo.baseapplication.categories.presentation.presenter.CategoryPresenter
import com.calnovo.baseapplication.category.presentation.activity.CategoryIssueListActivity

/** The issue-list screens' presenters. */
class IssueListComponent(private val applicationComponent: ApplicationComponent) {
    fun inject(activity: CategoryIssueListActivity) {
        activity.presenter = CategoryPresenter(
            applicationComponent.catalogueService(),
            applicationComponent.configurationRepository(),
            applicationComponent.resourcesRepository(),
            applicationComponent.coroutineDispatchers()
        )
    }
}
