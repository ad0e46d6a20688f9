/*
 * Injects its presenter while the binding is attached, sets up the list in onViewCreated, and asks
 * the presenter to load. The presenter answers through showCategories or showError. The connection
 * callbacks either clear the snackbar and reload or show a no-connection snackbar, and onDestroy
 * stops the presenter's tasks.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment.categories

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnovo.baseapplication.binding.FragmentSearchListBinding
import com.calnovo.baseapplication.category.adapter.CategoryAdapter
import com.calnovo.baseapplication.category.presentation.activity.CategoryIssueListActivity
import com.calnovo.baseapplication.common.presentation.view.BaseBindingFragment
import com.calnovo.baseapplication.di.component.SearchComponent
import com.calnovo.baseapplication.model.data.category.CategoryEntity
import com.calnovo.baseapplication.search.presentation.presenter.CategoriesPresenter
import com.calnovo.baseapplication.search.presentation.presenter.CategoriesView
import com.creative.machine.R
import javax.inject.Inject

/** The catalogue's categories; a click opens the category's issue list. */
class CategoriesFragment : BaseBindingFragment<FragmentSearchListBinding>(), CategoriesView {

    /**
     * Set by initializeInjector, which attachBinding calls before inflating, so it is ready by
     * onViewCreated.
     */
    @Inject lateinit var injectedPresenter: CategoriesPresenter

    /**
     * Lazy because requireContext needs an attached fragment; it is first built in onViewCreated.
     */
    private val adapter by lazy { CategoryAdapter(requireContext()) { _, category -> openCategory(category) } }

    override fun attachBinding(
        list: MutableList<FragmentSearchListBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        // Injection runs before inflation, so the presenter is set before onViewCreated uses it.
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
        }
        injectedPresenter.loadCategories()
    }

    override fun onDestroy() {
        injectedPresenter.onDestroy()
        super.onDestroy()
    }

    override fun showCategories(categories: List<CategoryEntity>) {
        // Hides an earlier error, so a reload that succeeds replaces the error view with the list.
        hideErrorView()
        adapter.setDataSet(categories)
    }

    override fun showError() = showErrorView(getString(R.string.search_error))

    /**
     * Loads the categories again from the start when the connection returns.
     */
    fun onConnectionAvailable() {
        clearSnackBar()
        injectedPresenter.loadCategories()
    }

    fun onConnectionLost() = showSnackBar(getString(R.string.search_no_connection))

    /**
     * Opens the category's issue list, with the category id as the EXTRA_ISSUE_LIST_IDENTIFIER
     * extra.
     */
    private fun openCategory(category: CategoryEntity) {
        startActivity(
            Intent(requireContext(), CategoryIssueListActivity::class.java)
                .putExtra("EXTRA_ISSUE_LIST_IDENTIFIER", category.id)
        )
    }
}

object CategoriesFragmentFactory {
    fun newInstanceOfCategoriesFragment() = CategoriesFragment()
}
