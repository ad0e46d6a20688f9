package com.calnovo.baseapplication.home.presentation.view.activity

import android.app.SearchManager
import android.content.Intent
import android.os.Bundle
import android.provider.SearchRecentSuggestions
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryFragment
import com.calnovo.baseapplication.profile.presentation.view.ProfileActivity
import com.calnovo.baseapplication.search.container.view.SearchContainerFragment
import com.calnovo.baseapplication.search.data.RecentSearchRepository
import com.calnovo.baseapplication.searchhistory.repository.SearchHistoryStore
import com.calnovo.baseapplication.shared.listener.SearchFragmentListener
import com.creative.machine.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The launcher: an app bar with the search field over the selected tab (search or library); the
 * profile item opens the settings hub.
 * "TAB_MENU_ID_EXTRA" names the tab to select.
 */
class HomeActivity : AppCompatActivity(), SearchFragmentListener {
    private lateinit var bottomNavigation: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        bottomNavigation = findViewById(R.id.home_bottom_navigation)
        bottomNavigation.setOnItemSelectedListener { selectTab(it.itemId) }
        if (savedInstanceState == null) {
            bottomNavigation.selectedItemId = intent.getIntExtra(TAB_MENU_ID_EXTRA, R.id.menu_search)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent.hasExtra(TAB_MENU_ID_EXTRA)) {
            bottomNavigation.selectedItemId = intent.getIntExtra(TAB_MENU_ID_EXTRA, R.id.menu_search)
        }
        if (intent.action == Intent.ACTION_SEARCH) search(intent.getStringExtra(SearchManager.QUERY))
    }

    /** A query submitted in the app bar's search field: saved as a recent search, then searched. */
    private fun search(query: String?) {
        val history: SearchHistoryStore = RecentSearchRepository(this)
        query?.let {
            SearchRecentSuggestions(this, history.recentSearchAuthority, history.recentSearchMode).saveRecentQuery(it, null)
        }
        bottomNavigation.selectedItemId = R.id.menu_search
        (supportFragmentManager.findFragmentByTag("search") as? SearchContainerFragment)?.performSearch(query)
    }

    private fun selectTab(menuId: Int): Boolean {
        when (menuId) {
            R.id.menu_search -> showTab("search") { SearchContainerFragment() }
            R.id.menu_read -> showTab("library") { LibraryFragment() }
            R.id.menu_profile -> {
                startActivity(Intent(this, ProfileActivity::class.java))
                return false
            }
            else -> return false
        }
        return true
    }

    /** Shows the tab's fragment, keeping the one the fragment manager already holds (after recreation). */
    private fun showTab(tag: String, create: () -> Fragment) {
        if (supportFragmentManager.findFragmentById(R.id.home_content)?.tag == tag) return
        val fragment = supportFragmentManager.findFragmentByTag(tag) ?: create()
        supportFragmentManager.beginTransaction().replace(R.id.home_content, fragment, tag).commitNow()
    }

    override fun onSearchFragmentLoaded() = Unit

    companion object {
        const val TAB_MENU_ID_EXTRA = "TAB_MENU_ID_EXTRA"
    }
}
