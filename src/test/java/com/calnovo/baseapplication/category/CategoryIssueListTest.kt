/*
 * Robolectric tests for CategoryIssueListActivity opened on the "news" category. start installs an
 * application component whose configuration can switch off the recommended sort and whose io
 * dispatcher is Unconfined. It also registers an EventRecorder with AnalyticsTracker and builds
 * the activity to resumed with the main looper idled; @After unregisters the recorder. The tests
 * cover each sort's order, the analytics events, the filter card being disabled under the
 * recommended sort, and the chosen sort surviving recreation and leaving during the sheet's
 * dismiss delay.
 */
package com.calnovo.baseapplication.category

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.analytics.EventRecorder
import com.calnovo.baseapplication.base.presentation.custom.CalnovoBottomSheetElement
import com.calnovo.baseapplication.category.presentation.activity.CategoryIssueListActivity
import com.calnovo.baseapplication.category.sort.CategorySortBottomSheet
import com.calnovo.baseapplication.di.component.ApplicationComponent
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity
import com.calnovo.baseapplication.issue.presentation.view.adapter.IssueAdapter
import com.calnovo.baseapplication.publication.presentation.model.Issue
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.creative.machine.R
import core.common.data.domain.repository.ConfigurationRepository
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import shared.common.analytics.tracking.core.AnalyticsTracker
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CategoryIssueListTest {
    /**
     * The application must be CalnovoApplication, whose applicationComponent start replaces.
     */
    private val app = RuntimeEnvironment.getApplication() as CalnovoApplication
    private val tracker = EventRecorder()
    /**
     * This is the same list object as tracker.events, so it also shows events recorded later.
     */
    private val events = tracker.events

    /**
     * Expected orders of the same four issues. popular is the order the screen opens with.
     * alphabetical sorts by full name, so within a title "June" comes before "May".
     */
    private val popular = listOf("Daily Ledger June 2024", "Abacus Weekly June 2024", "Abacus Weekly May 2024", "Daily Ledger May 2024")
    private val recommended = listOf("Abacus Weekly May 2024", "Daily Ledger June 2024", "Abacus Weekly June 2024", "Daily Ledger May 2024")
    private val alphabetical = listOf("Abacus Weekly June 2024", "Abacus Weekly May 2024", "Daily Ledger June 2024", "Daily Ledger May 2024")

    @After
    fun removeTracker() {
        // AnalyticsTracker.trackers is shared, so without this the recorder would keep collecting
        // events in later tests.
        AnalyticsTracker.trackers.remove(tracker)
    }

    /**
     * recommendedSort becomes the value the configuration reports from isRecommendedSortEnabled.
     */
    private fun start(recommendedSort: Boolean = true): ActivityController<CategoryIssueListActivity> {
        // Set before the activity is built so that it picks up this component. Only the
        // configuration and the dispatchers are overridden.
        app.applicationComponent = object : ApplicationComponent(app) {
            private val configuration = object : ConfigurationRepository(app) {
                override fun isRecommendedSortEnabled() = recommendedSort
            }
            override fun configurationRepository() = configuration
            override fun coroutineDispatchers() = object : CoroutineDispatchers() {
                // Unconfined starts io blocks on the calling thread instead of a pool, so loading
                // stays on the Robolectric main looper.
                override val io = Dispatchers.Unconfined
            }
        }
        AnalyticsTracker.trackers.add(tracker)
        // "news" is the value the event assertions expect as category_id.
        val intent = Intent(app, CategoryIssueListActivity::class.java).putExtra("EXTRA_ISSUE_LIST_IDENTIFIER", "news")
        // setup drives the activity to resumed, and idling afterwards runs posted work so the list
        // is filled before any assertion.
        return Robolectric.buildActivity(CategoryIssueListActivity::class.java, intent).setup().also { idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun CategoryIssueListActivity.names(): List<String> {
        val adapter = findViewById<RecyclerView>(R.id.issue_list).adapter as IssueAdapter
        // Names come from the adapter rather than the visible rows, so items scrolled off screen
        // count too.
        return List(adapter.itemCount) { adapter.getItem(it).name }
    }

    private fun CategoryIssueListActivity.sheet() =
        supportFragmentManager.findFragmentByTag(CategorySortBottomSheet.TAG) as CategorySortBottomSheet?

    private fun CategoryIssueListActivity.sortIcon(): ImageView {
        val toolbar = findViewById<CalnovoToolbar>(R.id.toolbar)
        // Searches only the toolbar's direct children and picks the sort icon by its content
        // description.
        return (0 until toolbar.childCount).map(toolbar::getChildAt)
            .first { it is ImageView && it.contentDescription == getString(R.string.toolbar_sort) } as ImageView
    }

    private fun CategoryIssueListActivity.tapSortIcon() {
        sortIcon().performClick()
        idle()
    }

    /** Taps a sort option of the open sheet, then lets the sheet close. */
    private fun CategoryIssueListActivity.choose(option: Int) {
        sheet()!!.requireView().findViewById<CalnovoBottomSheetElement>(option).performClick()
        // Advancing 300 ms of looper time lets the sheet's delayed dismiss run, and the new order
        // is applied with it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /**
     * The first filter menu; its enabled state shows whether filtering is available.
     */
    private fun CategoryIssueListActivity.filterCard() = findViewById<LinearLayout>(R.id.filter_menus).getChildAt(0)

    @Test
    fun listsTheCategoryIssuesAndTracksTheScreenAndIssueClicksWithTheCategoryId() {
        val activity = start().get()
        assertEquals(popular, activity.names())
        // contains rather than last, because other events can be recorded after the screen event.
        assertTrue(events.contains("shop/category_list" to mapOf("category_id" to "news")))

        val list = activity.findViewById<RecyclerView>(R.id.issue_list)
        // Position 1 in the popular order is Abacus Weekly June 2024, which the event expects as
        // issue 102 with card position "1".
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(
            "click_category_issue_card" to mapOf("category_id" to "news", "issue_id" to "102", "category_clicked_card_position" to "1"),
            events.last()
        )
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MagazineProfileActivity::class.java.name, next.component?.className)
        assertEquals(102, (next.getSerializableExtra("EXTRA_ISSUE_VIEW") as Issue).issueId)
    }

    @Test
    fun eachSortReordersAndOnlyRecommendedTurnsTheFiltersOff() {
        val activity = start().get()
        // Read before any sort is chosen, while the default sort is active.
        val iconColour = (activity.sortIcon().drawable as GradientDrawable).color!!.defaultColor
        assertNotEquals(app.getColor(R.color.colorPrimary), iconColour)
        activity.tapSortIcon()
        // A second tap while the sheet is open must not stack another sheet, as the count of one
        // checks.
        activity.tapSortIcon()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is CategorySortBottomSheet })

        activity.choose(R.id.alphabetical_sort_type)
        assertEquals(alphabetical, activity.names())
        assertTrue(activity.filterCard().isEnabled)

        // A publication filter narrows the list until the recommended sort shows the whole category.
        activity.filterCard().performClick()
        // Picks the radio button labelled with the publication name, leaving the two Daily Ledger
        // issues in alphabetical order.
        val options = activity.findViewById<LinearLayout>(R.id.filter_options)
        (0 until options.childCount).map { options.getChildAt(it).findViewById<RadioButton>(R.id.filter_option) }
            .first { it.text == "Daily Ledger" }.performClick()
        assertEquals(listOf("Daily Ledger June 2024", "Daily Ledger May 2024"), activity.names())

        activity.tapSortIcon()
        // The two filtered issues give way to all four, and the filter card is disabled.
        activity.choose(R.id.recommended_sort_type)
        assertEquals(recommended, activity.names())
        assertFalse(activity.filterCard().isEnabled)

        activity.tapSortIcon()
        // The reopened sheet shows the active sort as checked.
        assertTrue(activity.sheet()!!.requireView().findViewById<CalnovoBottomSheetElement>(R.id.recommended_sort_type).isChecked)
        // Leaving the recommended sort turns the filter card back on.
        activity.choose(R.id.most_popular_sort_type)
        assertEquals(popular, activity.names())
        assertTrue(activity.filterCard().isEnabled)
    }

    @Test
    fun recommendedIsHiddenWhenTheConfigurationDisablesIt() {
        val activity = start(recommendedSort = false).get()
        activity.tapSortIcon()
        // The option stays in the sheet's layout but is GONE, so findViewById still finds it.
        val option = activity.sheet()!!.requireView().findViewById<View>(R.id.recommended_sort_type)
        assertEquals(View.GONE, option.visibility)
    }

    @Test
    fun recreationKeepsTheSortTheFiltersStateAndTheOpenSheetsListener() {
        val controller = start()
        controller.get().tapSortIcon()
        controller.get().choose(R.id.recommended_sort_type)
        // The sheet stays open across recreate, so the restored sheet has to deliver its choice to
        // the new activity.
        controller.get().tapSortIcon()

        controller.recreate()
        idle()
        val activity = controller.get()
        // The recommended order and the disabled filter card are restored after recreate.
        assertEquals(recommended, activity.names())
        assertFalse(activity.filterCard().isEnabled)

        // A choice made in the sheet that recreate restored still reaches the new activity.
        activity.choose(R.id.alphabetical_sort_type)
        assertEquals(alphabetical, activity.names())
        assertTrue(activity.filterCard().isEnabled)
    }

    @Test
    fun leavingOrRotatingWithinTheSheetsDismissDelayKeepsTheChosenSort() {
        val controller = start()
        // Unlike choose, this only runs tasks that are already due, so the sheet's delayed dismiss
        // is still pending afterwards.
        val tap = { option: Int ->
            controller.get().sheet()!!.requireView().findViewById<CalnovoBottomSheetElement>(option).performClick()
            idle()
        }
        controller.get().tapSortIcon()
        tap(R.id.alphabetical_sort_type)
        // Leaves the screen and saves its state while the dismiss and the chosen sort are still
        // pending.
        controller.pause().stop().saveInstanceState(Bundle())
        // Time passes while the activity is stopped, so the delayed dismiss runs and the sheet is
        // gone. Resuming must still show the alphabetical order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertNull(controller.get().sheet())
        controller.start().resume()
        idle()
        assertEquals(alphabetical, controller.get().names())

        controller.get().tapSortIcon()
        tap(R.id.most_popular_sort_type)
        // Recreates while the most-popular choice is still pending; once the delay passes, the new
        // activity shows the popular order.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(popular, controller.get().names())
    }
}
