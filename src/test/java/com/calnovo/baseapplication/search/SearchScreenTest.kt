/*
 * Drives the search screen inside HomeActivity under Robolectric. Each test calls startHome, which
 * installs a replacement application component before the activity is built, then submits queries
 * as ACTION_SEARCH intents. The tests check which child fragment the search fragment shows, the
 * rows of the shared search_list and the activities the screen starts. The main looper is idled
 * after each launch and submission so posted work finishes before any assertion. Saved queries are
 * read back through the app's suggestions content provider.
 */
package com.calnovo.baseapplication.search

import android.app.SearchManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.category.adapter.CategoryAdapter
import com.calnovo.baseapplication.category.presentation.activity.CategoryIssueListActivity
import com.calnovo.baseapplication.di.component.ApplicationComponent
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity
import com.calnovo.baseapplication.issue.presentation.view.adapter.IssueAdapter
import com.calnovo.baseapplication.model.data.category.CategoryEntity
import com.calnovo.baseapplication.publication.presentation.model.Issue
import com.calnovo.baseapplication.search.data.RecentSearchRepository
import com.calnovo.baseapplication.search.presentation.view.fragment.categories.CategoriesFragment
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsFragment
import com.creative.machine.R
import core.common.data.domain.repository.ConfigurationRepository
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    /**
     * Cast so startHome can replace applicationComponent on the running Robolectric application.
     */
    private val app = RuntimeEnvironment.getApplication() as CalnovoApplication

    /** The app's component with the catalogue read on the main thread; [categories] flips the configuration. */
    private fun startHome(categories: Boolean = true): ActivityController<HomeActivity> {
        // Assigned before buildActivity so the activity created next is wired to this component
        // and its overrides.
        app.applicationComponent = object : ApplicationComponent(app) {
            // Held in a field so configurationRepository returns the same instance on every call;
            // only hasSearchCategories differs from the default configuration.
            private val configuration = object : ConfigurationRepository(app) {
                override fun hasSearchCategories() = categories
            }
            override fun configurationRepository() = configuration
            // Unconfined io runs loads on the calling thread, so their results are already posted
            // by the time the main looper is idled.
            override fun coroutineDispatchers() = object : CoroutineDispatchers() {
                override val io = Dispatchers.Unconfined
            }
        }
        // setup drives create, start, resume and visible; idle then runs whatever the activity
        // posted to the main looper during those steps.
        return Robolectric.buildActivity(HomeActivity::class.java).setup().also { idle() }
    }

    /**
     * Runs every task queued on the main looper, so UI updates posted by the screen land before
     * the test reads views.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Delivers the query through onNewIntent with SearchManager.QUERY, as a search widget would,
     * then idles so the screen reacts before returning.
     */
    private fun ActivityController<HomeActivity>.submit(query: String) {
        newIntent(Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query))
        idle()
    }

    /**
     * The search screen is the fragment tagged "search", and its child container holds the
     * categories fragment, the results fragment or nothing. The empty-configuration test relies on
     * the nothing case. The !! fails the test if no fragment has that tag.
     */
    private fun HomeActivity.shown() = supportFragmentManager.findFragmentByTag("search")!!
        .childFragmentManager.findFragmentById(R.id.search_fragment_container)

    /**
     * Skips loading-footer positions so only issues are compared; with a footer after two issues,
     * itemCount is 3 but the list has 2 names.
     */
    private fun HomeActivity.resultNames(): List<String> {
        val adapter = findViewById<RecyclerView>(R.id.search_list).adapter as IssueAdapter
        return (0 until adapter.itemCount).filterNot(adapter::isLoadingFooter).map { adapter.getItem(it).name }
    }

    /**
     * Queries the suggestions table of the provider named by search_authority and copies column 0
     * of each row; use closes the cursor once the rows are copied.
     */
    private fun savedQueries(): List<String> {
        val uri = Uri.parse("content://${app.getString(R.string.search_authority)}/suggestions")
        return app.contentResolver.query(uri, arrayOf("query"), null, null, null)!!.use { c ->
            List(c.count) { c.moveToPosition(it); c.getString(0) }
        }
    }

    /**
     * With categories enabled, the list shows four category rows in order, and clicking the second
     * row starts the category issue list with its identifier.
     */
    @Test
    fun freshStartShowsCategoriesAndACategoryClickOpensItsIssueList() {
        val home = startHome().get()
        val list = home.findViewById<RecyclerView>(R.id.search_list)
        assertTrue(home.shown() is CategoriesFragment)
        // Reads only laid-out children, so all four rows must fit in the list's visible area.
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_category_title).text }
        assertEquals(listOf("News", "Sports", "Fashion", "Technology"), names.map(CharSequence::toString))

        // Index 1 is Sports, so the started intent must carry the identifier sports.
        list.getChildAt(1).performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(CategoryIssueListActivity::class.java.name, next.component?.className)
        assertEquals("sports", next.getStringExtra("EXTRA_ISSUE_LIST_IDENTIFIER"))
    }

    /**
     * Binds one holder first to a row with an image and then to a row with a null image, checking
     * the ImageView does not keep the first picture.
     */
    @Test
    fun aRecycledCategoryRowWithoutAnImageDropsThePreviousPicture() {
        val list = startHome().get().findViewById<RecyclerView>(R.id.search_list)
        val adapter = list.adapter as CategoryAdapter
        // An android.resource URI to a bundled drawable, so the first row's image loads from the
        // app itself.
        val picture = "android.resource://${app.packageName}/${R.drawable.placeholder_image}"
        adapter.setDataSet(listOf(CategoryEntity("news", "News", picture), CategoryEntity("sports", "Sports", null)))
        // One holder bound twice reproduces a recycled row.
        val holder = adapter.onCreateViewHolder(list, 0)
        val image = holder.itemView.findViewById<ImageView>(R.id.iv_category_image)
        adapter.onBindViewHolder(holder, 0)
        val shown = image.drawable
        adapter.onBindViewHolder(holder, 1)
        assertNotSame(shown, image.drawable)
        // After rebinding, the drawable must be of the same class as the one the list's own
        // null-image row at position 1 displays.
        assertEquals(list.getChildAt(1).findViewById<ImageView>(R.id.iv_category_image).drawable.javaClass, image.drawable.javaClass)
    }

    /**
     * With hasSearchCategories false, the child container stays empty and the empty view shows,
     * titled with search_title.
     */
    @Test
    fun withoutCategoriesInTheConfigurationTheEmptyViewShows() {
        val home = startHome(categories = false).get()
        assertNull(home.shown())
        val empty = home.findViewById<View>(R.id.viewstub_empty_view)
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(home.getString(R.string.search_title), empty.findViewById<TextView>(R.id.empty_state_view_title_tv).text.toString())
    }

    /**
     * A one-letter query keeps the categories. A two-letter query lists the results of all pages
     * in order. Both queries are saved, and clearing the history removes them.
     */
    @Test
    fun aSubmittedQueryListsAllPagesOfMatchesIsSavedAndClearedFromHistory() {
        val controller = startHome()
        // "a" has length 1 and the categories fragment remains, while "ab" below switches to
        // results.
        controller.submit("a")
        assertTrue(controller.get().shown() is CategoriesFragment)

        controller.submit("ab")
        val home = controller.get()
        assertTrue(home.shown() is SearchResultsFragment)
        assertEquals(
            listOf(
                "Abacus Weekly May 2024", "Abacus Weekly June 2024", "Sports Tab Summer 2024",
                "Sports Tab Spring 2024", "Fabulous Living June 2024", "Fabulous Living May 2024"
            ),
            home.resultNames()
        )

        // The platform saves each query on a thread of its own.
        var saved = savedQueries()
        // Polls up to 50 times at 20 ms each, about one second in total, until both queries
        // appear.
        for (wait in 1..50) if (saved.size < 2) Thread.sleep(20).also { saved = savedQueries() }
        // Sorted because the two saves may finish in either order.
        assertEquals(listOf("a", "ab"), saved.sorted())
        RecentSearchRepository(app).clearRecentSearchHistory()
        assertEquals(emptyList<String>(), savedQueries())
    }

    @Test
    fun theLoadingFooterIsAnnouncedAsAnInsertAndThenARemove() {
        val controller = startHome()
        controller.submit("circuit")
        val home = controller.get()
        val list = home.findViewById<RecyclerView>(R.id.search_list)
        val changes = mutableListOf<String>()
        // Registered after the results have loaded, so only the footer changes are recorded.
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { changes += "inserted $positionStart" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { changes += "removed $positionStart" }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { changes += "changed $positionStart" }
        })
        val results = home.shown() as SearchResultsFragment
        results.showLoading(true)
        idle()
        // Two results plus the footer row.
        assertEquals(3, list.childCount)
        results.showLoading(false)
        idle()
        // A range-changed notification would add a "changed" entry and fail this comparison.
        assertEquals(listOf("inserted 2", "removed 2"), changes)
        assertEquals(listOf("Circuit June 2024", "Circuit May 2024"), home.resultNames())
    }

    @Test
    fun recreationRestoresTheResultsAndTheQueryAndAResultOpensItsProfile() {
        val controller = startHome()
        controller.submit("circuit")
        // recreate passes saved state to a new HomeActivity instance, so the activity is fetched
        // again with get afterwards.
        controller.recreate()
        idle()
        val home = controller.get()
        assertTrue(home.shown() is SearchResultsFragment)
        assertEquals("circuit", home.findViewById<SearchView>(R.id.top_searchview).query.toString())
        assertEquals(listOf("Circuit June 2024", "Circuit May 2024"), home.resultNames())

        // findViewHolderForAdapterPosition returns null for rows that are not laid out; position 1
        // is Circuit May 2024, and the test expects issueId 602 for it.
        home.findViewById<RecyclerView>(R.id.search_list).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(MagazineProfileActivity::class.java.name, next.component?.className)
        assertEquals(602, (next.getSerializableExtra(MagazineProfileActivity.EXTRA_ISSUE_VIEW) as Issue).issueId)
    }
}
