/*
 * Checks the preference screens of SettingsActivity. The tests cover which rows each screen lists
 * under a given configuration, which rows require sign-in first, and that changing a toggle or
 * dropdown stores the value in ReaderSettingsStore and records an analytics event. Each test
 * starts from the default component installed in setUp. Before opening a screen whose rows should
 * change, it installs a ConfigurationRepository override with installComponent. Rows are found by
 * title through the shared helpers, and dropdown choices go through the latest popup menu
 * Robolectric recorded.
 */
package com.calnovo.baseapplication.settings

import android.widget.PopupMenu
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.baseapplication.data.repository.reader.ReaderConfigurationRepository
import com.calnovo.baseapplication.preferences.PreferencesInteractorImpl
import com.calnovo.baseapplication.profile.presentation.view.SettingsActivity
import com.calnovo.baseapplication.profile.presentation.view.about.destination.SupportDestination
import com.calnovo.baseapplication.profile.presentation.view.items.fragment.BaseSettingsFragment
import com.calnovo.baseapplication.reader.interactor.CalnovoSdkInteractor
import com.creative.machine.R
import com.calnovo.sdk.data.ReaderSettingsStore
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.gigya.android.sdk.ui.GigyaSignInActivity
import core.common.data.domain.repository.ConfigurationRepository
import core.common.data.domain.repository.resources.ResourcesRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import shared.common.data.domain.repository.user.UserManagerRepository

@RunWith(RobolectricTestRunner::class)
class PreferencesScreensTest {
    /**
     * Installs a fresh default component for each test, because the application is shared and
     * earlier tests leave their overrides on it.
     */
    @Before
    fun setUp() = installComponent()

    /**
     * Clicking a dropdown row shows a PopupMenu. The option is picked by title and passed straight
     * to the popup's click listener; first throws if no item has that title.
     */
    private fun SettingsActivity.choose(row: String, option: String) {
        list().row(row).performClick()
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        val item = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title == option }
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
    }

    @Test
    fun preferencesMenuListsSectionsAndNotificationsNeedSignInThenKeepTheirToggles() {
        val menu = openSettings(BaseSettingsFragment.PREFERENCES)
        assertEquals(listOf("Library", "Downloads", "Reader", "Notifications"), menu.list().titles())
        menu.list().row("Notifications").performClick()
        // While signed out, the row starts the sign-in activity for a result, with request code
        // 1009.
        val signIn = shadowOf(menu).nextStartedActivityForResult
        assertEquals(GigyaSignInActivity::class.java.name, signIn.intent.component?.className)
        assertEquals(1009, signIn.requestCode)
        menu.list().row("Downloads").performClick()
        val downloads = shadowOf(menu).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, downloads.component?.className)

        // Marks a user as signed in, so the Notifications row opens its screen from now on.
        UserManagerRepository(app).saveSignedInUser("reader@example.com")
        // Each call clicks the row again and builds a new SettingsActivity from the started
        // intent, so state is read back from a fresh screen.
        fun notifications(): RecyclerView {
            menu.list().row("Notifications").performClick()
            return Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get().list()
        }
        assertEquals(listOf("Notifications", "Delivery emails", "Marketing emails"), notifications().titles())
        notifications().row("Marketing emails").findViewById<SwitchCompat>(R.id.toggle_switch).performClick()
        // Read from a newly built screen, so the checked state must come from what was stored, not
        // from the old view.
        assertTrue(notifications().row("Marketing emails").findViewById<SwitchCompat>(R.id.toggle_switch).isChecked)
        installComponent(object : ConfigurationRepository(app) {
            override fun hasMarketingEmailNotification() = false
        })
        // With only the marketing flag off, the Notifications screen drops just its marketing row.
        assertEquals(listOf("Notifications", "Delivery emails"), openSettings(SupportDestination.NOTIFICATIONS.name).list().titles())

        installComponent(object : ConfigurationRepository(app) {
            override fun hasDeliveryEmailNotification() = false
            override fun hasMarketingEmailNotification() = false
        })
        // With both email flags off, the Preferences menu no longer lists Notifications.
        assertEquals(listOf("Library", "Downloads", "Reader"), openSettings(BaseSettingsFragment.PREFERENCES).list().titles())
    }

    @Test
    fun librarySyncNeedsSignInAndDeleteDownloadsTermIsSavedAndTracked() {
        val library = openSettings(SupportDestination.LIBRARY_STORAGE.name)
        assertEquals(
            listOf("Library", "Sync library", "Download new issues automatically", "Delete downloads"),
            library.list().titles()
        )
        library.list().row("Sync library").performClick()
        assertEquals(1008, shadowOf(library).nextStartedActivityForResult.requestCode)
        UserManagerRepository(app).saveSignedInUser("reader@example.com")
        library.list().row("Sync library").performClick()
        assertEquals(
            "com.calnovo.baseapplication.user.presentation.view.settings.SyncLibraryActivity",
            shadowOf(library).nextStartedActivity.component?.className
        )
        tracking { tracker ->
            library.choose("Delete downloads", "After one week")
            assertEquals(AutoDeleteMode.WEEK, ReaderSettingsStore(app).autoDeleteMode)
            // RecordingTracker formats params with the map's toString, which gives {term=1 week}.
            assertEquals(listOf("auto_delete_term_change {term=1 week}"), tracker.events)
        }

        // Without auto-download, that row is gone, while the stored term still labels the Delete
        // downloads dropdown.
        installComponent(object : ConfigurationRepository(app) {
            override fun hasAutoDownload() = false
        })
        val withoutAutoDownload = openSettings(SupportDestination.LIBRARY_STORAGE.name).list()
        assertEquals(listOf("Library", "Sync library", "Delete downloads"), withoutAutoDownload.titles())
        // Read from a newly opened screen, so the label reflects the stored AutoDeleteMode.WEEK.
        assertEquals("After one week", withoutAutoDownload.rows().last().findViewById<android.widget.TextView>(R.id.dropdownLabel).text)
    }

    @Test
    fun mobileDataToggleIsSavedAndTrackedOnlyWhenItChanges() {
        val downloads = openSettings(SupportDestination.DOWNLOAD_OPTIONS.name)
        tracking { tracker ->
            downloads.list().rows()[1].findViewById<SwitchCompat>(R.id.toggle_switch).performClick()
            assertTrue(ReaderSettingsStore(app).allowMobileDataDownloads)
            val interactor = PreferencesInteractorImpl(
                UserManagerRepository(app), ReaderConfigurationRepository(app), CalnovoSdkInteractor(app),
                CalnovoAnalyticsRepository(app), ResourcesRepository(app), ConfigurationRepository(app)
            )
            // The value is already true in storage, so this repeated save must not be tracked; the
            // single expected event comes from the click above.
            interactor.saveDownloadUsingCellular(true)
            assertEquals(listOf("disable_wifi_only_downloads"), tracker.events)
        }
    }

    @Test
    fun readerThumbnailToggleIsSavedAndReadingModesFollowConfiguration() {
        installComponent(object : ConfigurationRepository(app) {
            override fun getReadingModes() = arrayOf("epub", "html")
        })
        val reader = openSettings(SupportDestination.READER.name)
        reader.list().rows()[1].findViewById<SwitchCompat>(R.id.toggle_switch).performClick()
        // The switch starts on, so one click stores false.
        assertEquals(false, ReaderSettingsStore(app).thumbnailNavigation)
        reader.list().row("Default reading mode").performClick()
        val offered = ShadowPopupMenu.getLatestPopupMenu().menu
        assertEquals(listOf("Text"), (0 until offered.size()).map { offered.getItem(it).title.toString() })
        reader.choose("Default reading mode", "Text")
        assertEquals(ReadMode.TEXT.value, ReaderSettingsStore(app).defaultReadingMode)
    }
}
