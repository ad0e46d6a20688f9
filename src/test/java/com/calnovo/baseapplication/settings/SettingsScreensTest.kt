/*
 * Tests the profile hub, About, third-party libraries and Support screens. The tests cover the
 * rows each screen lists, the activity or link each row starts, the analytics events recorded, and
 * how configuration and network state change what is shown. Most tests open screens through the
 * shared helpers after setUp installs a default component. Contact us is instead driven directly
 * through a SupportPresenter built with overridden resources, so the zendesk_show_contact_us flag
 * and the contact URL can differ per call.
 */
package com.calnovo.baseapplication.settings

import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.preferences.SettingsInteractor
import com.calnovo.baseapplication.profile.presentation.view.ProfileActivity
import com.calnovo.baseapplication.profile.presentation.view.SettingsActivity
import com.calnovo.baseapplication.profile.presentation.view.about.destination.SupportDestination
import com.calnovo.baseapplication.profile.presentation.view.items.AboutItem
import com.calnovo.baseapplication.profile.presentation.view.items.AboutView
import com.calnovo.baseapplication.profile.presentation.view.items.HowToNavigateItem
import com.calnovo.baseapplication.profile.presentation.view.items.fragment.BaseSettingsFragment
import com.calnovo.baseapplication.purchases.presentation.activity.PaymentSummaryActivity
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesActivity
import com.calnovo.baseapplication.settings.presentation.model.DeviceMetadataMapper
import com.calnovo.baseapplication.settings.presentation.support.SupportPresenter
import com.calnovo.baseapplication.zendesk.navigation.ZendeskNavigator
import com.creative.machine.R
import com.gigya.android.sdk.ui.GigyaSignInActivity
import core.common.data.domain.repository.ConfigurationRepository
import core.common.data.domain.repository.resources.ResourcesRepository
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import shared.common.data.domain.repository.user.UserManagerRepository
import zendesk.support.SupportActivity

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    @Before
    fun setUp() = installComponent()

    @Test
    fun profileHubListsItsEntriesAndEachOpensItsScreen() {
        val controller = Robolectric.buildActivity(ProfileActivity::class.java).setup()
        val hub = controller.get()
        // The list has no id to look it up by, so it is taken as the first child of the content
        // frame.
        val list = hub.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        assertEquals(
            listOf("Support", "FAQs & help", "How to navigate", "Contact us", "Settings", "Preferences",
                "Payment information", "Sign in", "About", "Powered by Calnovo Pro v1.50.4"),
            list.titles()
        )
        // Clicks the row with that title and returns the next started intent; row throws if the
        // title is missing.
        fun open(title: String): Intent { list.row(title).performClick(); return shadowOf(hub).nextStartedActivity }
        assertEquals(SettingsActivity::class.java.name, open("Preferences").component?.className)
        assertEquals(SettingsActivity::class.java.name, open("How to navigate").component?.className)
        assertEquals(PaymentSummaryActivity::class.java.name, open("Payment information").component?.className)
        assertEquals(GigyaSignInActivity::class.java.name, open("Sign in").component?.className)
        UserManagerRepository(app).saveSignedInUser("reader@example.com")
        // Pausing and resuming is what refreshes the list here; the same list view is checked
        // again afterwards.
        controller.pause().resume()
        assertFalse(list.titles().contains("Sign in"))
    }

    @Test
    fun aboutListsLegalLinksAndElevenVersionTapsToggleTestMode() {
        val about = openSettings(BaseSettingsFragment.ABOUT)
        val list = about.list()
        assertEquals("Terms of service", list.titles()[0])
        assertEquals(listOf("Privacy policy", "Third-party libraries"), list.titles().subList(1, 3))
        tracking { tracker ->
            list.row("Terms of service").performClick()
            // Terms of service opens a view intent whose data is the terms URL.
            assertEquals("https://www.example.com/terms", shadowOf(about).nextStartedActivity.data.toString())
            list.row("Third-party libraries").performClick()
            assertEquals(ThirdPartyLibrariesActivity::class.java.name, shadowOf(about).nextStartedActivity.component?.className)
            assertEquals(listOf("click_terms_and_conditions {source_screen=Settings}", "click_third_parties_licenses"), tracker.events)
        }
        // The version row is the last row of the list.
        val version = list.rows().last()
        assertEquals("Version 1.0", version.rowTitle().trim())
        val settings = SettingsInteractor(app)
        // Ten taps leave test mode off.
        repeat(10) { version.performClick() }
        assertFalse(settings.isTestModeEnabled())
        // The eleventh tap turns it on and shows a toast.
        version.performClick()
        assertTrue(settings.isTestModeEnabled())
        assertEquals("Test Mode Enabled", ShadowToast.getTextOfLatestToast())
        // The count starts over, so another eleven taps turn it back off.
        repeat(11) { version.performClick() }
        assertFalse(settings.isTestModeEnabled())
        assertEquals("Test Mode Disabled", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aboutShowsOnlyCustomLegalLinksAndCcpaOnlyWithItsUrl() {
        installComponent(object : ConfigurationRepository(app) {
            override fun getCustomPrivacyPolicyUrl() = "https://publisher.example.com/privacy"
            override fun getCcpaUrl() = "https://publisher.example.com/ccpa"
        })
        assertEquals(
            listOf("Privacy policy", "Third-party libraries", "California privacy rights"),
            openSettings(BaseSettingsFragment.ABOUT).list().titles().dropLast(1)
        )
    }

    @Test
    fun thirdPartyLibrariesListsEachNameWithItsLicence() {
        val screen = Robolectric.buildActivity(ThirdPartyLibrariesActivity::class.java).setup().get()
        assertEquals("Third-party libraries", screen.findViewById<Toolbar>(R.id.toolbar).title)
        val rows = screen.findViewById<RecyclerView>(R.id.activity_third_party_libraries_rv).rows()
        assertEquals(app.resources.getStringArray(R.array.third_party_license_names).size, rows.size)
        assertEquals("Material Components for Android", rows[1].findViewById<TextView>(R.id.third_party_library_name).text)
        assertEquals("Apache License, Version 2.0", rows[1].findViewById<TextView>(R.id.third_party_library_license).text)
    }

    @Test
    fun supportListsItsItemsAndOpensTheHelpCentreOnlyOnline() {
        val support = openSettings(BaseSettingsFragment.SUPPORT)
        val list = support.list()
        assertEquals(listOf("How to navigate", "FAQs", "Contact us"), list.titles())
        list.row("FAQs").performClick()
        val help = shadowOf(support).nextStartedActivity
        assertEquals(SupportActivity::class.java.name, help.component?.className)
        // The metadata extra is a string that must mention osVersion=Android.
        assertTrue(help.getStringExtra(SupportActivity.EXTRA_METADATA)!!.contains("osVersion=Android"))
        // A null active network leaves the device with no connection.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        list.row("FAQs").performClick()
        // While offline, no activity is started.
        assertEquals(null, shadowOf(support).nextStartedActivity)
        assertEquals(app.getString(R.string.settings_network_error), ShadowToast.getTextOfLatestToast())

        list.row("How to navigate").performClick()
        // The started intent is built into a real SettingsActivity so its rows can be inspected.
        val howTo = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(support).nextStartedActivity).setup().get()
        val options = howTo.list().rows()
        // Seven rows, with row 1 being Swipe and its subtitle.
        assertEquals(7, options.size)
        assertEquals("Swipe", options[1].rowTitle())
        assertEquals("Swipe from right to left to turn the page.", options[1].findViewById<TextView>(R.id.subtitle).text)
    }

    @Test
    fun contactUsUsesZendeskThenTheUrlThenEmail() {
        val zendesk = contactUs(zendeskForm = true, url = "https://publisher.example.com/contact")
        assertEquals(SupportActivity::class.java.name, zendesk.first.component?.className)
        // The form path records no event.
        assertEquals(emptyList<String>(), zendesk.second)

        val page = contactUs(zendeskForm = false, url = "https://publisher.example.com/contact")
        assertEquals(Intent.ACTION_VIEW, page.first.action)
        assertTrue(page.first.data!!.getQueryParameter("os")!!.startsWith("Android"))
        assertEquals(listOf("click_contact_us"), page.second)

        // An empty URL falls through to email, and the mail intent is carried in the started
        // intent's EXTRA_INTENT.
        val mail = contactUs(zendeskForm = false, url = "").first.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("OS: Android"))
    }

    /** Clicks Contact us with the Zendesk form flag and contact-us URL as given (the navigator reads the app's own URL); returns the opened intent and the tracked events. */
    private fun contactUs(zendeskForm: Boolean, url: String): Pair<Intent, List<String>> {
        // A plain AppCompatActivity hosts the navigation, so the started intent can be read from
        // its shadow.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val base = activity.resources
        // Only the flag and URL ids are answered here; every other lookup goes to the activity's
        // real resources.
        @Suppress("DEPRECATION")
        val resources = object : Resources(base.assets, base.displayMetrics, base.configuration) {
            override fun getBoolean(id: Int) = if (id == R.bool.zendesk_show_contact_us) zendeskForm else super.getBoolean(id)
            override fun getString(id: Int) = if (id == R.string.contact_us_url) url else super.getString(id)
        }
        // Only ResourcesRepository and SettingsInteractor get this wrapped context; the navigators
        // take the activity itself.
        val context = object : ContextWrapper(activity) {
            override fun getResources() = resources
        }
        // The presenter's view callbacks are ignored; only the click listener of the last item is
        // used.
        val view = object : AboutView {
            override fun showItems(items: List<AboutItem>) = Unit
            override fun onNetworkError() = Unit
            override fun navigateToScreen(title: String, destination: SupportDestination) = Unit
        }
        // Unconfined main and io let runBlocking return the items without waiting on a looper.
        val dispatchers = object : CoroutineDispatchers() {
            override val main = Dispatchers.Unconfined
            override val io = Dispatchers.Unconfined
        }
        val presenter = SupportPresenter(
            view, ConfigurationRepository(app), ResourcesRepository(context), SettingsInteractor(context), ZendeskNavigator(activity),
            CalnovoAnalyticsRepository(app), DeviceMetadataMapper(), AppNavigator(activity), dispatchers
        )
        return tracking { tracker ->
            (runBlocking { presenter.getItems() }.last() as HowToNavigateItem).clickListener!!()
            // Read inside tracking, so the events from the click are captured before the tracker
            // is removed.
            shadowOf(activity).nextStartedActivity to tracker.events
        }
    }
}
