/*
 * Tests the link between the app and the reader SDK. The first test reads the API configuration
 * and download intents the app handed to CalnovoPro at start. The second opens an article through
 * the SDK, clicks each reader button by its label, and checks the intent each click starts and,
 * for the call-to-action buttons, the click_cta event. The third builds ReaderIntegration directly
 * with a configuration override and checks which share listener getShareArticleListener returns.
 * Events go to a recorder added to AnalyticsTracker.trackers and removed after each test.
 */
package com.calnovo.baseapplication.reader

import android.content.Intent
import android.view.ViewGroup
import android.widget.Button
import com.calnovo.baseapplication.analytics.EventRecorder
import com.calnovo.baseapplication.data.repository.reader.ReaderConfigurationRepository
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.issue.presentation.view.activity.AycrStartReadingActivity
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity
import com.calnovo.baseapplication.profile.presentation.view.ProfileActivity
import com.calnovo.baseapplication.publication.interactor.SharingRepositoryInteractor
import com.calnovo.baseapplication.publication.presentation.model.Issue
import com.calnovo.baseapplication.reader.integration.ReaderIntegration
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.model.external.MeteredPaywallInfo
import com.calnovo.sdk.presentation.reader.ReaderActivity
import com.creative.machine.R
import core.common.data.domain.repository.ConfigurationRepository
import core.common.data.domain.repository.resources.ResourcesRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shared.common.analytics.tracking.core.AnalyticsTracker
import shared.common.data.domain.repository.user.UserManagerRepository
import shared.core.sharing.domain.repository.SharingRepository

@RunWith(RobolectricTestRunner::class)
class ReaderIntegrationTest {
    private val app = RuntimeEnvironment.getApplication() as CalnovoApplication
    private val tracker = EventRecorder().also { AnalyticsTracker.trackers += it }
    private val events = tracker.events

    @After
    fun removeTracker() { AnalyticsTracker.trackers -= tracker }

    @Test
    fun appStartHandsTheSdkItsApiSettingsAndDownloadIntents() {
        // These settings come from app start alone, so the test installs no component and only
        // reads them.
        val sdk = CalnovoPro.sdk()
        assertEquals(CalnovoApiConfiguration("calnovo-app-client", "local-client-secret", "", 1, 1, "http://localhost:8080"),
            sdk.apiConfiguration)
        val intents = sdk.engine.downloadIntents
        // Of the 5 download intents, all but paused_mobile_data open HomeActivity on the read tab;
        // paused_mobile_data opens ProfileActivity.
        assertEquals(5, intents.size)
        intents.filterKeys { it != "paused_mobile_data" }.values.forEach {
            assertEquals(HomeActivity::class.java.name, it.component?.className)
            // The extra is read by its literal key, so renaming that key breaks this check.
            assertEquals(R.id.menu_read, it.getIntExtra("TAB_MENU_ID_EXTRA", 0))
        }
        assertEquals(ProfileActivity::class.java.name, intents["paused_mobile_data"]?.component?.className)
    }

    @Test
    fun readerButtonsLeadBackIntoTheApp() {
        CalnovoPro.sdk().openArticle(app, 102, 1021, MeteredPaywallInfo("Subscribe now", null))
        // openArticle starts the reader from the application context, so the intent is taken from
        // the app's shadow and not an activity's.
        val reader = Robolectric.buildActivity(ReaderActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Clicks a reader button found by its label among the direct children of the content's
        // first view and returns the next activity the app started; first throws if no button has
        // that text.
        fun click(text: String): Intent {
            val layout = reader.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
            (0 until layout.childCount).map { layout.getChildAt(it) }.first { it is Button && it.text == text }.performClick()
            return shadowOf(app).nextStartedActivity
        }

        // The full-issue button opens the profile for issue 102 with the reader flag set.
        val profileWithReader = click("Read the full issue")
        assertEquals(MagazineProfileActivity::class.java.name, profileWithReader.component?.className)
        assertEquals(Issue(102, 1, null, null, null), profileWithReader.getSerializableExtra("EXTRA_ISSUE_VIEW"))
        assertTrue(profileWithReader.getBooleanExtra("EXTRA_OPEN_READER", false))
        // These keys appear in every click_cta event from this article; each button adds its own
        // dest_screen, paywall and featured_article.
        val cta = mapOf("publication_id" to "1", "issue_id" to "102", "article_id" to "1021",
            "article_name" to "The new abacus", "publication_name" to "Abacus Weekly", "source_screen" to "ArticleReader")
        assertEquals("click_cta" to cta + mapOf("dest_screen" to "IssueReader", "paywall" to "false", "featured_article" to "true"),
            events.last())

        // Unlock opens the profile without the reader flag and logs paywall as true and
        // featured_article as false.
        val profile = click("Unlock this article")
        assertFalse(profile.hasExtra("EXTRA_OPEN_READER"))
        assertEquals("click_cta" to cta + mapOf("dest_screen" to "IssueProfile", "paywall" to "true", "featured_article" to "false"),
            events.last())

        // The metered button's label is the text passed in MeteredPaywallInfo; its intent carries
        // the issue and article_counter_cta as its origin.
        val metered = click("Subscribe now")
        assertEquals(Issue(102, 1, null, null, null), metered.getSerializableExtra("EXTRA_ISSUE_VIEW"))
        assertEquals("article_counter_cta", metered.getStringExtra("EXTRA_PARAM_ORIGIN"))

        // The all-you-can-read button opens AycrStartReadingActivity with the issue and
        // publication ids as ints; its start button then starts an intent with the same issue and
        // reader flag as the full-issue button.
        val aycr = click("All you can read")
        assertEquals(AycrStartReadingActivity::class.java.name, aycr.component?.className)
        assertEquals(102 to 1, aycr.getIntExtra("EXTRA_ISSUE_ID", 0) to aycr.getIntExtra("EXTRA_PUBLICATION_ID", 0))
        val aycrPage = Robolectric.buildActivity(AycrStartReadingActivity::class.java, aycr).setup().get()
        aycrPage.findViewById<Button>(R.id.aycr_start_reading).performClick()
        val reading = shadowOf(aycrPage).nextStartedActivity
        assertEquals(Issue(102, 1, null, null, null), reading.getSerializableExtra("EXTRA_ISSUE_VIEW"))
        assertTrue(reading.getBooleanExtra("EXTRA_OPEN_READER", false))
    }

    @Test
    fun shareListenerFollowsTheConfiguration() {
        // Builds a new ReaderIntegration for each case, with only the brand override and sort
        // strategy varying and the article share button always on.
        fun listenerFor(brandOverride: Boolean, strategy: String) = ReaderIntegration(
            app, UserManagerRepository(app), ReaderConfigurationRepository(app),
            object : ConfigurationRepository(app) {
                override val isPubilcationBrandIdOverride = brandOverride
                override val showArticleShareButton = true
                override val articleShareButtonSortStrategy = strategy
            },
            ResourcesRepository(app), SharingRepositoryInteractor(app)
        ).getShareArticleListener()

        // Brand override with a strategy gives DefaultShareMechanism, an empty strategy gives
        // SystemShareMechanism, and no override gives no listener at all.
        assertTrue(listenerFor(true, "whatsapp,mail") is SharingRepository.DefaultShareMechanism)
        assertTrue(listenerFor(true, "") is SharingRepository.SystemShareMechanism)
        assertNull(listenerFor(false, "whatsapp,mail"))
    }
}
