/*
 * Tests the library: syncing through LibrarySyncService and its notification, the tabs in
 * HomeActivity, archiving from the reader, offline handling and the selection action mode. Each
 * test installs a component whose io dispatcher queues work in ioTasks instead of running it, so a
 * test can check the state while work is pending and then call finishWork to run it. settle
 * advances the main looper so posted callbacks run. rows switches the ViewPager to a tab and reads
 * that tab's list by issue name. actionModeItems turns the four action-mode items into one string,
 * so a single assertion covers their state.
 */
package com.calnovo.baseapplication.library

import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper.getMainLooper
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.calnovo.baseapplication.deeplink.DeepLinkActivity
import com.calnovo.baseapplication.di.component.ApplicationComponent
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncService
import com.calnovo.baseapplication.library.presentation.view.model.LibraryTab
import com.calnovo.baseapplication.publication.presentation.model.Issue
import com.calnovo.baseapplication.user.presentation.view.settings.SyncLibraryActivity
import com.calnovo.sdk.library.LibraryIssue
import com.calnovo.sdk.library.UserLibrary
import com.calnovo.sdk.presentation.reader.ReaderActivity
import com.creative.machine.R
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.IOException
import java.time.Duration
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    private val app = RuntimeEnvironment.getApplication() as CalnovoApplication
    /**
     * Holds io coroutine work in arrival order; nothing in it runs until finishWork drains it, and
     * tasks queued during the drain run in the same loop.
     */
    private val ioTasks = ArrayDeque<Runnable>()
    private val component = object : ApplicationComponent(app) {
        override fun coroutineDispatchers() = object : CoroutineDispatchers() {
            // Wrapping the queue in an Executor makes it a coroutine dispatcher, so each io
            // dispatch adds one Runnable here.
            override val io = Executor { ioTasks += it }.asCoroutineDispatcher()
        }
    }
    private val library get() = component.userLibrary()

    @Before
    fun setUp() {
        app.applicationComponent = component
    }

    /** Lets the background work asked for so far run, then its callbacks and the views' layout. */
    private fun finishWork() {
        // The first settle lets main-thread code reach its io dispatches; the drain runs them, and
        // the second settle delivers what they posted back to the main thread.
        settle()
        while (ioTasks.isNotEmpty()) ioTasks.removeFirst().run()
        settle()
    }

    /**
     * Idling for 100 ms also runs tasks posted with short delays, not only those due now.
     */
    private fun settle() = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun openLibraryTab(): Activity = Robolectric.buildActivity(
        HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra(HomeActivity.TAB_MENU_ID_EXTRA, R.id.menu_read)
    ).setup().get()

    /** The issue names [tab] lists, after selecting it; the rows by name. */
    private fun Activity.rows(tab: LibraryTab): Map<String, View> {
        // Pages are indexed by the tab's ordinal, so LibraryTab's order must match the pager's
        // page order.
        findViewById<ViewPager>(R.id.library_view_pager).currentItem = tab.ordinal
        settle()
        val pages = ArrayList<View>().also {
            // Each page is matched by a content description equal to the tab's title; single fails
            // if no page or more than one matches.
            findViewById<View>(R.id.library_view_pager).findViewsWithText(it, getString(tab.title), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        }
        val list = pages.single() as RecyclerView
        // Only attached children are read, so rows not laid out are missing; two rows with the
        // same name would keep only the last.
        return (0 until list.childCount).map(list::getChildAt).associateBy { it.findViewById<TextView>(R.id.tv_issue_name).text.toString() }
    }

    private fun Activity.actionModeMenu(): Menu {
        // The action mode bar exists only after a long click has started selection; its single
        // ActionMenuView holds the menu.
        val bar = findViewById<ViewGroup>(androidx.appcompat.R.id.action_mode_bar)
        return (0 until bar.childCount).map(bar::getChildAt).filterIsInstance<ActionMenuView>().single().menu
    }

    /** The action mode's items: "+" enabled, "o" disabled, "-" hidden; download, archive, unarchive, delete. */
    private fun Activity.actionModeItems() = listOf(R.id.action_download, R.id.action_archive, R.id.action_unarchive, R.id.action_delete)
        .map(actionModeMenu()::findItem).joinToString("") { if (!it.isVisible) "-" else if (it.isEnabled) "+" else "o" }

    @Test
    fun syncStartedOnlineNotifiesFetchesTheLibraryForTheBoundLibraryTabAndStops() {
        // The account holds one issue, but the library tab starts empty and only lists it after
        // the queued sync has run.
        library.accountIssues += LibraryIssue("1", "May", "Cars")
        val syncScreen = Robolectric.buildActivity(SyncLibraryActivity::class.java).setup().get()
        syncScreen.findViewById<View>(R.id.sync_library_start).performClick()
        // With the default network the start click launches LibrarySyncService; the test builds
        // the service itself from that recorded intent.
        val started = shadowOf(app).nextStartedService
        assertEquals(LibrarySyncService::class.java.name, started.component?.className)

        val service = Robolectric.buildService(LibrarySyncService::class.java, started).create().get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The service posts its progress notification under id 10 as soon as it is created.
        val notification = notifications.getNotification(10)
        assertEquals(app.getString(R.string.syncing_library_notification_title), shadowOf(notification).contentTitle)
        assertEquals(app.getString(R.string.syncing_library_notification_message), shadowOf(notification).contentText)
        assertEquals(R.drawable.ic_stat_sync, notification.smallIcon.resId)
        // The notification's tap intent is replayed through DeepLinkActivity, which must forward
        // to HomeActivity on the read tab.
        val tap = shadowOf(notification.contentIntent).savedIntents.last()
        val home = shadowOf(Robolectric.buildActivity(DeepLinkActivity::class.java, tap).setup().get()).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        assertEquals(R.id.menu_read, home.getIntExtra(HomeActivity.TAB_MENU_ID_EXTRA, 0))

        // Registering the service's binder lets the library tab bind to the running service and
        // show its progress view.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, LibrarySyncService::class.java), service.onBind(started))
        val libraryTab = openLibraryTab()
        val syncProgress = libraryTab.findViewById<View>(R.id.library_sync_view)
        assertTrue(syncProgress.isShown)
        // Before finishWork the sync has not run, so the progress view is shown and the issues
        // list is empty.
        assertEquals(emptySet<String>(), libraryTab.rows(LibraryTab.ISSUES).keys)

        // Running the sync fills the issues tab, hides the progress view, removes notification 10
        // and makes the service stop itself.
        finishWork()
        assertEquals(setOf("May"), libraryTab.rows(LibraryTab.ISSUES).keys)
        assertEquals(View.GONE, syncProgress.visibility)
        assertNull(notifications.getNotification(10))
        assertFalse(service.isRunning)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun aFailedSyncLeavesNoNotificationAndStops() {
        // Keeps the queued io dispatcher but uses a library whose sync throws, to drive the
        // failure path.
        app.applicationComponent = object : ApplicationComponent(app) {
            override fun coroutineDispatchers() = component.coroutineDispatchers()
            override fun userLibrary() = object : UserLibrary() {
                override fun sync(): List<LibraryIssue> = throw IOException("no connection")
            }
        }
        val service = Robolectric.buildService(LibrarySyncService::class.java).create().get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Creating the service alone marks it running and posts the notification, before any
        // queued work runs.
        assertTrue(service.isRunning && notifications.getNotification(10) != null)

        // Once the failure has been drained the notification is gone and the service has stopped
        // itself, as after a successful sync.
        finishWork()
        assertNull(notifications.getNotification(10))
        assertFalse(service.isRunning)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun anIssueReadFromItsProfileIsDownloadedAndTheReadersThankYouButtonArchivesIt() {
        val profile = Robolectric.buildActivity(MagazineProfileActivity::class.java, Intent(app, MagazineProfileActivity::class.java)
            .putExtra("EXTRA_ISSUE_VIEW", Issue(401, 4, null, null, null))).setup().get()
        // Draining before and after the read click lets the profile's own work finish first, then
        // the click's work; only then does the issue appear on both the issues and downloaded
        // tabs.
        finishWork()
        profile.findViewById<View>(R.id.magazine_profile_read).performClick()
        finishWork()
        val reader = Robolectric.buildActivity(ReaderActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        val issue = setOf("Daily Ledger June 2024")
        // A new HomeActivity is opened for each check so its tabs show the library as it stands at
        // that moment.
        openLibraryTab().run {
            assertEquals(issue, rows(LibraryTab.ISSUES).keys)
            assertEquals(issue, rows(LibraryTab.DOWNLOADED).keys)
        }

        val content = reader.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (0 until content.childCount).map(content::getChildAt)
            .single { it is Button && it.text == app.getString(R.string.archive_this_issue) }.performClick()
        // Archiving shows a success toast and moves the issue from the issues tab to the archived
        // tab.
        assertEquals(app.getString(R.string.archived_successfully), ShadowToast.getTextOfLatestToast())
        openLibraryTab().run {
            assertEquals(emptySet<String>(), rows(LibraryTab.ISSUES).keys)
            assertEquals(issue, rows(LibraryTab.ARCHIVED).keys)
        }
    }

    @Test
    fun offlineTheSyncScreenShowsTheNetworkErrorAndStartsNothing() {
        // Setting the active network to null makes the app see no connection.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val syncScreen = Robolectric.buildActivity(SyncLibraryActivity::class.java).setup().get()
        syncScreen.findViewById<View>(R.id.sync_library_start).performClick()
        assertEquals(app.getString(R.string.sync_library_network_error), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedService)
        // Resetting means the next toast check can only pass on a toast raised by the help click.
        ShadowToast.reset()
        syncScreen.findViewById<View>(R.id.sync_library_help).performClick()
        // finishWork drains whatever the help click queued; offline it ends in the same network
        // error toast and starts no activity.
        finishWork()
        assertEquals(app.getString(R.string.sync_library_network_error), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(syncScreen).nextStartedActivity)
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun eachTabsActionModeFollowsTheSelectionAndArchivingMovesIssues() {
        // After setup May is bookmarked and downloaded, June is plain and July is archived.
        library.accountIssues += listOf(LibraryIssue("1", "May", "Cars", bookmarked = true), LibraryIssue("2", "June", "Cars"), LibraryIssue("3", "July", "Cars"))
        library.sync()
        library.download(listOf("1"))
        library.archive(listOf("3"))
        val home = openLibraryTab()
        // One long click per tab selects one issue; for archived July, "+-+o" means download and
        // unarchive are enabled, archive is hidden and delete is disabled.
        listOf(
            Triple(LibraryTab.ISSUES, "June", "++-o"),
            Triple(LibraryTab.BOOKMARKS, "May", "---+"),
            Triple(LibraryTab.DOWNLOADED, "May", "-+o+"),
            Triple(LibraryTab.ARCHIVED, "July", "+-+o")
        ).forEach { (tab, issue, items) ->
            home.rows(tab).getValue(issue).performLongClick()
            assertEquals("$tab", items, home.actionModeItems())
        }

        // With only May selected, which is downloaded, download is disabled; a plain click adding
        // June, which is not downloaded, enables it again.
        home.rows(LibraryTab.ISSUES).getValue("May").performLongClick()
        assertEquals("o+-+", home.actionModeItems())
        home.rows(LibraryTab.ISSUES).getValue("June").performClick()
        assertEquals("++-+", home.actionModeItems())
        // Archiving May and June empties the issues tab and joins them to July on the archived
        // tab.
        home.actionModeMenu().performIdentifierAction(R.id.action_archive, 0)
        assertEquals(emptySet<String>(), home.rows(LibraryTab.ISSUES).keys)
        assertEquals(setOf("May", "June", "July"), home.rows(LibraryTab.ARCHIVED).keys)
    }
}
