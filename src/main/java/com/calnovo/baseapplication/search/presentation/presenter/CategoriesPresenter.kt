/*
 * Loads the catalogue categories on a task runner, maps each one to a CategoryEntity with its id,
 * name and image, and passes the list to the view, or calls showError on failure.
 */
package com.calnovo.baseapplication.search.presentation.presenter

import com.calnovo.baseapplication.model.data.category.CategoryEntity
import com.calnovo.catalogue.CatalogueService
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers
import core.common.presentation.coroutines.runner.CoroutineTaskRunner

interface CategoriesView {
    fun showCategories(categories: List<CategoryEntity>)
    fun showError()
}

class CategoriesPresenter(
    private val view: CategoriesView,
    private val catalogueService: CatalogueService,
    private val coroutineDispatchers: CoroutineDispatchers
) {
    private val taskRunner = CoroutineTaskRunner()

    fun loadCategories() = taskRunner.runTask(
        { catalogueService.categories().map { CategoryEntity(it.id, it.name, it.image) } },
        view::showCategories,
        { view.showError() },
        coroutineDispatchers
    )

    /**
     * Forwards to the runner's onDestroy; CategoriesFragment calls this from its own onDestroy.
     */
    fun onDestroy() = taskRunner.onDestroy()
}
