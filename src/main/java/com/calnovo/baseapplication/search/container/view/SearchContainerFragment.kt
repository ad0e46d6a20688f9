/*
 * Runs the search screen inside the home screen. It sets up the toolbar's SearchView, then fills
 * one child container with a categories list or a results list, or shows an empty-state view
 * instead. The injected presenter picks between categories and the empty view through the
 * SearchContainerView callbacks. Outside callers send queries through performSearch, which routes
 * them into the results fragment. The two child fragment references and shouldShowCategories are
 * the shared state: onSaveInstanceState records which view is visible along with the query, and
 * onActivityCreated restores that, or asks the presenter on a fresh start.
 */
package com.calnovo.baseapplication.search.container.view

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.creative.machine.R
import com.calnovo.baseapplication.binding.FragmentSearchContainerBinding
import com.calnovo.baseapplication.common.presentation.extension.putFragmentSafe
import com.calnovo.baseapplication.common.presentation.extension.remove
import com.calnovo.baseapplication.common.presentation.extension.replace
import com.calnovo.baseapplication.common.presentation.view.BaseBindingFragment
import com.calnovo.baseapplication.di.component.SearchComponent
import com.calnovo.baseapplication.di.module.SearchModule
import com.calnovo.baseapplication.home.domain.service.ConnectionListener
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.search.presentation.presenter.SearchPresenter
import com.calnovo.baseapplication.search.presentation.view.fragment.categories.CategoriesFragment
import com.calnovo.baseapplication.search.presentation.view.fragment.categories.CategoriesFragmentFactory
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsFragment
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsFragmentFactory
import com.calnovo.baseapplication.shared.listener.SearchFragmentListener
import com.calnovo.core.presentation.view.CalnovoToolbar
import shared.common.analytics.tracking.core.AnalyticsTracker
import shared.core.ui.view.extension.hide
import shared.core.ui.view.extension.show
import javax.inject.Inject

class SearchContainerFragment :
  BaseBindingFragment<FragmentSearchContainerBinding>(),
  SearchContainerView,
  ConnectionListener {

  // Hides the soft keyboard of the currently focused view
  private val hideKeyboardRunnable: Runnable = Runnable {
    // Reads currentFocus when the runnable runs rather than when it is posted, because the
    // keyboard is hidden after a delay and focus may have moved by then.
    activity?.let { activity ->
      if (activity.currentFocus != null) {
        val view = activity.currentFocus
        val imm: InputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
      }
    }
  }

  /**
   * Filled by initializeInjector, which attachBinding calls before inflating, so getPresenter
   * works from onActivityCreated onward.
   */
  @Inject lateinit var injectedPresenter: SearchPresenter

  /**
   * A null reference means the child is not created yet or was dropped, and the next show call
   * builds a fresh instance.
   */
  private var categoriesFragment: CategoriesFragment? = null
  private var searchResultsFragment: SearchResultsFragment? = null
  /**
   * Set only when the host is HomeActivity; otherwise onSearchFragmentLoaded is never delivered.
   */
  private var listener: SearchFragmentListener? = null

  /**
   * Set to true by showCategories and to false by showEmptyView. It is saved with the state so
   * restore can recreate a categories fragment that was not stored in the bundle.
   */
  private var shouldShowCategories = false

  internal fun clearSearchFocus() {
    withBinding {
      topSearchview.clearFocus()
    }
    // Posted on the focused view's handler 50 ms later; if nothing has focus, nothing is posted.
    // onConfigurationChanged cancels a pending run.
    activity?.currentFocus?.postDelayed(hideKeyboardRunnable, 50)
  }

  internal fun clearSearchText() {
    // Passing false for submit clears the text without firing a query submission.
    activity?.findViewById<SearchView>(com.calnovo.sdk.R.id.top_searchview)?.setQuery("", false)
  }

  private fun configureSearchView() {
    activity?.let { activity ->
      activity.findViewById<CalnovoToolbar>(R.id.toolbar)?.let { calnovoToolbar ->
        val searchView = calnovoToolbar.findViewById<SearchView>(com.calnovo.sdk.R.id.top_searchview)
        searchView?.let {
          val searchManager = activity.getSystemService(Context.SEARCH_SERVICE) as SearchManager
          // Binds the view to the activity's searchable configuration, so submitted queries are
          // dispatched through SearchManager.
          searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.componentName))

          // The unbounded width lets the view stretch across the toolbar, and the next lines keep
          // it always expanded.
          searchView.maxWidth = Int.MAX_VALUE
          searchView.isIconified = false
          searchView.setIconifiedByDefault(false)
          searchView.isFocusable = false

          val searchTextView =
              searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
          searchTextView.setTextColor(ContextCompat.getColor(activity, com.calnovo.sdk.R.color.label))
          searchTextView.setHintTextColor(
              ContextCompat.getColor(activity, com.calnovo.sdk.R.color.tertiary_label),
          )
          searchTextView.setHint(R.string.a11y_search_hint)

          // setTextCursorDrawable exists only from API 29 (Q), so older devices take the
          // reflective branch below.
          if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            searchTextView.setTextCursorDrawable(R.drawable.cursor)
          } else {
            // Older platforms only allow setting the cursor through the private field
            val textViewClass = TextView::class.java
            val mCursorDrawableRes = textViewClass.getDeclaredField("mCursorDrawableRes")
            mCursorDrawableRes.isAccessible = true
            mCursorDrawableRes.set(searchTextView, R.drawable.cursor)
          }

          val searchIcon = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)
          searchIcon.setColorFilter(
              ContextCompat.getColor(activity, com.calnovo.sdk.R.color.label),
              PorterDuff.Mode.SRC_ATOP,
          )
          val closeBtn = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
          closeBtn.setColorFilter(
              ContextCompat.getColor(
                  activity,
                  R.color.high_emphasis,
              ),
              PorterDuff.Mode.SRC_ATOP,
          )
          closeBtn.contentDescription =
              closeBtn.context.getString(R.string.a11y_search_clear_button)

          // Each setup starts from an unfocused, empty query field.
          clearSearchFocus()
          clearSearchText()
        }
      }

      activity.findViewById<CalnovoToolbar>(R.id.toolbar)?.let {
        val backArrowBtn = it.findViewById<ImageButton>(com.calnovo.sdk.R.id.toolbar_action_back)
        // Clears focus and hides the keyboard before handing the press to the activity's back
        // handling.
        backArrowBtn?.setOnClickListener {
          clearSearchFocus()
          activity.onBackPressed()
        }
        backArrowBtn?.setColorFilter(
            ContextCompat.getColor(activity, com.calnovo.sdk.R.color.label),
            PorterDuff.Mode.SRC_ATOP,
        )
      }
    }
  }

  private fun hideEmptyView() {
    withBinding {
      viewstubEmptyView.errorView.hide()
    }
  }

  /**
   * The reference is nulled so the next search builds a new results fragment. The options menu is
   * also dropped because it belongs to the results view.
   */
  private fun hideSearchResultFragment() {
    clearSearchFocus()
    clearSearchText()
    childFragmentManager.remove(searchResultsFragment)
    searchResultsFragment = null
    setHasOptionsMenu(false)
  }

  /**
   * Reads back the fragments that onSaveInstanceState stored with putFragmentSafe under the two
   * fragment keys.
   */
  private fun restoreShowingFragment(savedInstanceState: Bundle) {
    categoriesFragment =
        childFragmentManager.getFragment(
            savedInstanceState,
            CATEGORIES_FRAGMENT_KEY,
        ) as CategoriesFragment?

    searchResultsFragment =
        childFragmentManager.getFragment(
            savedInstanceState,
            RESULTS_FRAGMENT_KEY,
        ) as SearchResultsFragment?

    if (shouldShowCategories && categoriesFragment == null) {
      categoriesFragment = CategoriesFragmentFactory.newInstanceOfCategoriesFragment()
    }

    // The class name saved earlier selects what to show again. For example, the results class name
    // reruns the saved query, while a missing or unknown value shows nothing.
    val showingFragmentName = savedInstanceState.get(SHOWING_FRAGMENT_KEY) as? String
    if (showingFragmentName == CategoriesFragment::class.java.name) {
      showCategoriesFragment(true)
    } else if (showingFragmentName == SearchResultsFragment::class.java.name) {
      showSearchResultsFragment(savedInstanceState.get(SEARCH_QUERY_KEY) as String)
    } else if (showingFragmentName == SHOWING_EMPTY_VIEW) {
      showEmptyView()
    }
  }

  private fun showCategoriesFragment(clearFocus: Boolean) {
    // showCategories passes this flag through, so the caller decides whether the keyboard is
    // closed.
    if (clearFocus) {
      clearSearchFocus()
    }

    clearSearchText()
    // Dropping the results reference means a later search starts a new results fragment; the
    // replace below takes the old one out of the container.
    searchResultsFragment = null

    if (categoriesFragment == null) {
      categoriesFragment = CategoriesFragmentFactory.newInstanceOfCategoriesFragment()
    }

    childFragmentManager.replace(
        R.id.search_fragment_container,
        categoriesFragment,
    )
    setHasOptionsMenu(false)
  }

  private fun showSearchResultsFragment(query: String) {
    // On the first search for "ab", a new fragment is built with "ab". It is not yet visible, so
    // it gets updateSearchQuery("ab") and is then placed into the container.
    if (searchResultsFragment == null) {
      searchResultsFragment =
          SearchResultsFragmentFactory.newInstanceOfSearchResultsFragment(query)
    }
    // A visible fragment searches at once, while a hidden one only stores the query for when it is
    // shown.
    if (searchResultsFragment?.isVisible == true) {
      searchResultsFragment?.performSearch(query)
    } else {
      searchResultsFragment?.updateSearchQuery(query)
    }

    childFragmentManager.replace(R.id.search_fragment_container, searchResultsFragment)
    // The options menu is on only while results are showing, and every other path turns it off.
    setHasOptionsMenu(true)
  }

  override fun attachBinding(
    list: MutableList<FragmentSearchContainerBinding>,
    layoutInflater: LayoutInflater,
    container: ViewGroup?,
    attachToRoot: Boolean,
  ) {
    // Injects before inflating so the presenter exists before any lifecycle callback uses it.
    initializeInjector()
    list.add(
        FragmentSearchContainerBinding.inflate(
            layoutInflater,
            container,
            attachToRoot,
        ),
    )
  }

  override fun initializeInjector() {
    SearchComponent.builder()
        .applicationComponent(applicationComponent())
        .searchModule(SearchModule(this))
        .build()
        .inject(this)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    configureSearchView()

    if (savedInstanceState != null) {
      // The cast relies on onSaveInstanceState always writing this key.
      shouldShowCategories = savedInstanceState.get(SHOW_CATEGORIES_KEY) as Boolean
      restoreShowingFragment(savedInstanceState)
    } else {
      // On a fresh start, the presenter decides whether categories appear.
      getPresenter().shouldShowCategories(true)
    }

    listener?.onSearchFragmentLoaded()
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?,
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only a successful result carrying request code 1012 reloads the categories, and only if a
    // categories fragment is held.
    if (resultCode == Activity.RESULT_OK && requestCode == 1012) {
      categoriesFragment?.injectedPresenter?.loadCategories()
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is HomeActivity) {
      listener = context
    }
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Cancels a keyboard-hide still pending on the focused view.
    activity?.currentFocus?.removeCallbacks(hideKeyboardRunnable)
  }

  override fun onConnectionAvailable() {
    // Only children currently added to the manager are told the connection returned.
    categoriesFragment?.let { fragment ->
      if (fragment.isAdded) {
        fragment.onConnectionAvailable()
      }
    }

    searchResultsFragment?.let { fragment ->
      if (fragment.isAdded) {
        fragment.onConnectionAvailable()
      }
    }
  }

  override fun onConnectionLost() {
    categoriesFragment?.let { fragment ->
      fragment.onConnectionLost()
    }

    searchResultsFragment?.let { fragment ->
      fragment.onConnectionLost()
    }
  }

  override fun onDestroy() {
    // Releases the child references so they are not held past the fragment's life.
    categoriesFragment = null
    searchResultsFragment = null
    super.onDestroy()
  }

  override fun onResume() {
    super.onResume()
    // The screen is reported on every resume, not just the first.
    trackScreen()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)

    // Categories are checked before results. If neither is visible, the empty-view marker is
    // saved, so restore calls showEmptyView.
    val fragmentName =
        when {
          categoriesFragment?.isVisible == true -> CategoriesFragment::class.java.name
          searchResultsFragment?.isVisible == true -> SearchResultsFragment::class.java.name
          else -> SHOWING_EMPTY_VIEW
        }

    outState.putString(SHOWING_FRAGMENT_KEY, fragmentName)

    // Falls back to an empty string, so the String cast in restoreShowingFragment never meets a
    // missing query.
    outState.putString(
        SEARCH_QUERY_KEY,
        activity?.findViewById<SearchView>(com.calnovo.sdk.R.id.top_searchview)?.query?.toString() ?: "",
    )

    outState.putBoolean(SHOW_CATEGORIES_KEY, shouldShowCategories)

    childFragmentManager.putFragmentSafe(
        outState,
        RESULTS_FRAGMENT_KEY,
        searchResultsFragment,
    )

    childFragmentManager.putFragmentSafe(
        outState,
        CATEGORIES_FRAGMENT_KEY,
        categoriesFragment,
    )
  }

  fun performSearch(query: String?) {
    // The empty and error views, the snackbar and focus are cleared even when the query is then
    // rejected.
    hideEmptyView()
    hideErrorView()
    clearSnackBar()
    clearSearchFocus()

    // With a minimum of 2, "a" stops here after the clearing above, while "ab" goes on to the
    // results.
    if (query == null || query.length < CATEGORIES_FRAGMENT_MIN_QUERY_SIZE) {
      return
    }

    // Writes the query into the field without submitting, so no second search is triggered.
    activity?.findViewById<SearchView>(com.calnovo.sdk.R.id.top_searchview)?.setQuery(query, false)
    showSearchResultsFragment(query)
  }

  override fun showCategories(clearFocus: Boolean) {
    shouldShowCategories = true
    showCategoriesFragment(clearFocus)
  }

  override fun showEmptyView() {
    // Categories are marked as not needed, and hideSearchResultFragment below removes any results
    // before the empty state is shown.
    shouldShowCategories = false
    withBinding {
      viewstubEmptyView.emptyStateViewCtaB.hide()
      viewstubEmptyView.emptyStateViewTitleTv.text =
          getString(R.string.search_title)
      viewstubEmptyView.emptyStateViewMessageTv.text =
          getString(R.string.search_message)
      viewstubEmptyView.emptyStateViewImageIv.setImageResource(
          R.drawable.empty_state_search,
      )
      hideSearchResultFragment()
      viewstubEmptyView.errorView.show()
    }
  }

  override fun trackScreen(vararg params: String) {
    // The params are ignored, and the same two labels are always sent.
    AnalyticsTracker.trackScreen(
        getString(R.string.an_search),
        getString(R.string.an_search_query),
    )
  }

  override fun getPresenter() = injectedPresenter

  companion object {
    /**
     * Bundle keys and the empty-view marker shared by onSaveInstanceState and
     * restoreShowingFragment.
     */
    private const val SHOWING_FRAGMENT_KEY = "showing_fragment"
    private const val CATEGORIES_FRAGMENT_KEY = "categories_fragment"
    private const val RESULTS_FRAGMENT_KEY = "results_fragment"
    private const val SEARCH_QUERY_KEY = "search_query"
    private const val SHOW_CATEGORIES_KEY = "show_categories"
    private const val SHOWING_EMPTY_VIEW = "empty_view"
    /**
     * Queries shorter than this many characters are dropped by performSearch.
     */
    private const val CATEGORIES_FRAGMENT_MIN_QUERY_SIZE = 2
  }
}
