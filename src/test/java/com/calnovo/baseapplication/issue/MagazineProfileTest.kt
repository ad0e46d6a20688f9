/*
 * Drives the issue profile screen against a replaced application component. openProfile assigns a
 * component whose main and io dispatchers are Dispatchers.Unconfined and whose configuration
 * repository answers the TOC, paywall and sharing flags from its arguments, then starts
 * MagazineProfileActivity for issue 102 of publication 1. Analytics events reach a recorder that
 * is added to the shared AnalyticsTracker.trackers when the test instance is built and removed in
 * removeTracker. The first test goes from the profile into the reader, the table of contents, an
 * article, sharing and buying; the second checks that the disabled flags hide the list and leave
 * share starting nothing.
 */
package com.calnovo.baseapplication.issue

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.analytics.EventRecorder
import com.calnovo.baseapplication.di.component.ApplicationComponent
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity
import com.calnovo.baseapplication.publication.presentation.model.Issue
import com.calnovo.sdk.presentation.reader.ReaderActivity
import com.creative.machine.R
import core.common.data.domain.repository.ConfigurationRepository
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shared.common.analytics.tracking.core.AnalyticsTracker

@RunWith(RobolectricTestRunner::class)
class MagazineProfileTest {
    private val app = RuntimeEnvironment.getApplication() as CalnovoApplication
    private val tracker = EventRecorder().also { AnalyticsTracker.trackers += it }
    private val events = tracker.events

    @After
    fun removeTracker() { AnalyticsTracker.trackers -= tracker }

    private fun openProfile(tocDisabled: Boolean = false, sharing: Boolean = true, openReader: Boolean = false): MagazineProfileActivity {
        // The component is assigned before buildActivity so the activity sees these overrides;
        // Unconfined on main and io runs coroutine work at the point of dispatch, so assertions
        // can follow with no looper idling.
        app.applicationComponent = object : ApplicationComponent(app) {
            override fun coroutineDispatchers() = object : CoroutineDispatchers() {
                override val main = Dispatchers.Unconfined
                override val io = Dispatchers.Unconfined
            }
            override fun configurationRepository() = object : ConfigurationRepository(app) {
                override fun isIssueTocDisabled() = tocDisabled
                override fun isMeteredPaywallEnabled() = true
                override fun isSharingEnabled() = sharing
            }
        }
        val intent = Intent(app, MagazineProfileActivity::class.java)
            .putExtra("EXTRA_ISSUE_VIEW", Issue(102, 1, null, null, null)).putExtra("EXTRA_OPEN_READER", openReader)
        return Robolectric.buildActivity(MagazineProfileActivity::class.java, intent).setup().get()
    }

    @Test
    fun profileShowsTheTocAndOpensTheReaderAndArticles() {
        val profile = openProfile(openReader = true)
        // With openReader set, the profile starts the reader by itself during setup, so the first
        // recorded start is the reader for issue 102.
        val reader = shadowOf(profile).nextStartedActivity
        assertEquals(ReaderActivity::class.java.name, reader.component?.className)
        assertEquals(102, reader.getIntExtra(ReaderActivity.EXTRA_ISSUE_ID, 0))
        // last with a predicate picks the newest read click, skipping other events logged during
        // setup.
        assertEquals("click_issue_profile_read" to mapOf("publication_id" to "1", "issue_id" to "102", "access_type" to "entitlement"),
            events.last { it.first == "click_issue_profile_read" })

        assertEquals("Abacus Weekly June 2024", profile.findViewById<TextView>(R.id.magazine_profile_issue_name).text)
        val toc = profile.findViewById<RecyclerView>(R.id.magazine_profile_toc)
        // The table of contents shows 3 rows at first; the view-all click grows it to 4 and logs
        // click_issue_profile_view_all, which is checked after the recommendations count.
        assertEquals(3, toc.adapter?.itemCount)
        profile.findViewById<View>(R.id.magazine_profile_toc_view_all).performClick()
        assertEquals(4, toc.adapter?.itemCount)
        assertEquals(9, profile.findViewById<RecyclerView>(R.id.magazine_profile_recommendations).adapter?.itemCount)
        assertEquals("click_issue_profile_view_all", events.last().first)

        // The list is measured and laid out by hand in a 1000 by 4000 box so its rows get view
        // holders; findViewHolderForAdapterPosition can then find row 1 to click.
        toc.measure(0, 0)
        toc.layout(0, 0, 1000, 4000)
        toc.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val article = shadowOf(profile).nextStartedActivity
        // Row 1 opens article 1022 with the metered call-to-action text, with the metered paywall
        // flag reported as enabled.
        assertEquals(1022, article.getIntExtra(ReaderActivity.EXTRA_ARTICLE_ID, 0))
        assertEquals("Subscribe to keep reading", article.getStringExtra(ReaderActivity.EXTRA_METERED_CTA))
        val articleReader = Robolectric.buildActivity(ReaderActivity::class.java, article).setup().get()
        // The reader's buttons are direct children of the first view under the content root;
        // single requires exactly one button labelled Share.
        val readerButtons = articleReader.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (0 until readerButtons.childCount).map(readerButtons::getChildAt).single { it is Button && it.text == "Share" }.performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(articleReader).nextStartedActivity.action)

        // With sharing on, the profile's own share button opens a chooser.
        profile.findViewById<View>(R.id.magazine_profile_share).performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(profile).nextStartedActivity.action)

        // Buying with no payment method shows a message on the screen and logs
        // click_issue_purchase with item_type single_issue.
        profile.findViewById<View>(R.id.magazine_profile_buy).performClick()
        assertEquals("Add a payment method to buy this issue.", profile.findViewById<TextView>(R.id.magazine_profile_message).text)
        assertEquals("single_issue", events.last { it.first == "click_issue_purchase" }.second["item_type"])
    }

    @Test
    fun disabledTocAndSharingShowAndStartNothing() {
        val profile = openProfile(tocDisabled = true, sharing = false)
        // A disabled TOC hides the list entirely, and with sharing off the share click leaves no
        // started activity.
        assertEquals(View.GONE, profile.findViewById<View>(R.id.magazine_profile_toc).visibility)
        profile.findViewById<View>(R.id.magazine_profile_share).performClick()
        assertNull(shadowOf(profile).nextStartedActivity)
    }
}
