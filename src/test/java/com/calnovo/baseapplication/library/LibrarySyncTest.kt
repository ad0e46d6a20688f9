package com.calnovo.baseapplication.library

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper.getMainLooper
import com.calnovo.baseapplication.deeplink.DeepLinkActivity
import com.calnovo.baseapplication.di.component.ApplicationComponent
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncService
import com.calnovo.sdk.library.LibraryIssue
import com.creative.machine.R
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LibrarySyncTest {
    private val app = RuntimeEnvironment.getApplication() as CalnovoApplication
    private val ioTasks = ArrayDeque<Runnable>()
    private val component = object : ApplicationComponent(app) {
        override fun coroutineDispatchers() = object : CoroutineDispatchers() {
            override val io = Executor { ioTasks += it }.asCoroutineDispatcher()
        }
    }

    /** Lets the background work that was asked for run, then its callbacks on the main thread. */
    private fun finishBackgroundWork() {
        while (ioTasks.isNotEmpty()) ioTasks.removeFirst().run()
        shadowOf(getMainLooper()).idle()
    }

    @Before
    fun setUp() {
        app.applicationComponent = component
    }

    @Test
    fun syncPostsProgressNotificationFetchesLibraryAndStops() {
        component.userLibrary().accountIssues += LibraryIssue("1", "May", "Cars")
        val service = Robolectric.buildService(LibrarySyncService::class.java).create().get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val notification = notifications.getNotification(10)
        assertEquals(app.getString(R.string.syncing_library_notification_title), shadowOf(notification).contentTitle)
        assertEquals(app.getString(R.string.syncing_library_notification_message), shadowOf(notification).contentText)
        assertEquals(R.drawable.ic_stat_sync, notification.smallIcon.resId)
        val tap = shadowOf(notification.contentIntent).savedIntents.last()
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, tap).setup().get()
        val home = shadowOf(deepLink).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        assertEquals(R.id.menu_read, home.getIntExtra(HomeActivity.TAB_MENU_ID_EXTRA, 0))

        val heard = mutableListOf<String>()
        (service.onBind(Intent()) as LibrarySyncService.LocalBinder).service.run {
            setOnSyncSuccessListener { heard += "success" }
            setOnStoppedListener { heard += "stopped" }
        }
        finishBackgroundWork()
        assertEquals(listOf("1"), component.userLibrary().issues().map { it.issueId })
        assertNull(notifications.getNotification(10))
        assertEquals(listOf("success", "stopped"), heard)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
