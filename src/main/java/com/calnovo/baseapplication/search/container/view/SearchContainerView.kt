/*
 * The search container's side: SearchPresenter calls showCategories or showEmptyView, and the view
 * hands out that presenter.
 */
package com.calnovo.baseapplication.search.container.view

import com.calnovo.baseapplication.search.presentation.presenter.SearchPresenter

interface SearchContainerView {
    fun showCategories(clearFocus: Boolean)
    fun showEmptyView()
    fun trackScreen(vararg params: String)
    fun getPresenter(): SearchPresenter
}
