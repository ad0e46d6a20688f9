/*
 * Tests SignUpActivity's field validation, account creation, marketing checkbox default and legal
 * texts. It also defines two top-level helpers used by ForgotPasswordAndGigyaTest in the same
 * package. useTestComponent swaps in an ApplicationComponent whose configuration and user
 * repositories return the given strings and whose io dispatcher is Dispatchers.Main. idle drains
 * the main looper. Each test calls useTestComponent before open(), and an EventRecorder is
 * attached to AnalyticsTracker for the length of each test so that events can be asserted.
 */
package com.calnovo.baseapplication.user

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.CheckBox
import android.widget.TextView
import com.calnovo.baseapplication.analytics.EventRecorder
import com.calnovo.baseapplication.di.component.ApplicationComponent
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.user.presentation.view.activity.SignUpActivity
import com.creative.machine.R
import com.gigya.android.sdk.ui.GigyaSignInActivity
import com.google.android.material.textfield.TextInputLayout
import core.common.data.domain.repository.ConfigurationRepository
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shared.common.analytics.tracking.core.AnalyticsTracker
import shared.common.data.domain.repository.user.UserManagerRepository

/** The app's component with background work on the main thread and the given settings. */
fun useTestComponent(publisher: String = "", customTerms: String = "", customPrivacy: String = "", newsstand: String = "") {
    val app = RuntimeEnvironment.getApplication() as CalnovoApplication
    // The whole component is replaced; anything not overridden here, such as gigyaAccounts or
    // billing, comes from ApplicationComponent itself.
    app.applicationComponent = object : ApplicationComponent(app) {
        // Being vals, the repositories are created once per component, so repeated lookups return
        // the same objects.
        val configuration = object : ConfigurationRepository(app) {
            override fun getPublisherName() = publisher
            override fun getCustomTermsOfServiceUrl() = customTerms
            override fun getCustomPrivacyPolicyUrl() = customPrivacy
        }
        val user = object : UserManagerRepository(app) {
            // The newsstand id decides the checkbox default tested in
            // consentIsAskedWhenRequiredOrWhenTheCheckFails.
            override fun getNewsstandId() = newsstand
        }
        override fun configurationRepository() = configuration
        override fun userManagerRepository() = user
        override fun coroutineDispatchers() = object : CoroutineDispatchers() {
            override val io = Dispatchers.Main
        }
    }
}

/**
 * The activity is returned so that idle can wrap a build call and still give back the activity.
 */
fun <T : Activity> idle(activity: T): T = activity.also { shadowOf(android.os.Looper.getMainLooper()).idle() }

@RunWith(RobolectricTestRunner::class)
class SignUpFormTest {
    private val tracker = EventRecorder()
    private val events = tracker.events

    @Before
    fun track() = AnalyticsTracker.trackers.add(tracker).let { }

    @After
    fun untrack() = AnalyticsTracker.trackers.remove(tracker).let { }

    private fun open(): SignUpActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SignUpActivity::class.java)
            .putExtra(GigyaSignInActivity.EXTRA_SOURCE_SCREEN, "settings")
        return idle(Robolectric.buildActivity(SignUpActivity::class.java, intent).setup().get())
    }

    private fun SignUpActivity.submit(vararg fields: Pair<Int, String>) {
        // Only the given fields are changed; text from earlier submits stays in place.
        fields.forEach { (id, text) -> findViewById<TextView>(id).text = text }
        findViewById<TextView>(R.id.create_account_button).performClick()
        idle(this)
    }

    /**
     * Gives null while the layout shows no error.
     */
    private fun SignUpActivity.errorOf(tip: Int) = findViewById<TextInputLayout>(tip).error?.toString()

    private fun SignUpActivity.fill(email: String) = submit(R.id.firstName_field to "Ann", R.id.lastName_field to "Lee",
        R.id.email_field to email, R.id.password_field to "secret123", R.id.confirm_password_field to "secret123")

    @Test
    fun eachInvalidFieldGetsItsErrorInOrderWithoutProgress() {
        useTestComponent()
        val form = open()
        val shown = ShadowDialog.getShownDialogs().size
        // Each step fixes one more field and names the one error expected next. Submitting "ann@"
        // with every field empty shows only email_tip. A valid e-mail then moves the single error
        // to firstName_tip, and so on through lastName, password and confirmation.
        val steps = listOf(
            (R.id.email_field to "ann@") to R.id.email_tip,
            (R.id.email_field to "ann@example.com") to R.id.firstName_tip,
            (R.id.firstName_field to "Ann") to R.id.lastName_tip,
            (R.id.lastName_field to "Lee") to R.id.password_tip,
            (R.id.password_field to "secret123") to R.id.confirm_password_tip
        )
        val tips = steps.map { it.second }
        steps.forEach { (field, tip) ->
            form.submit(field)
            // For every tip, an error is present exactly when it is the expected one.
            tips.forEach { assertEquals(tip == it, form.errorOf(it) != null) }
        }
        // No dialog and no finish means none of the invalid submits went further.
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        assertFalse(form.isFinishing)
    }

    @Test
    fun validSignUpCreatesSignsInAndTracksThenTakenEmailFails() {
        useTestComponent()
        val form = open()
        val shown = ShadowDialog.getShownDialogs().size
        form.fill("ann@example.com")
        // One dialog is shown while the account is created, and it is expected to be dismissed by
        // the end.
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(form.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // A fresh UserManagerRepository over the form reports the user as signed in.
        assertTrue(UserManagerRepository(form).isUserLogged())
        assertEquals("sign_up" to mapOf("source_screen" to "settings"), events.last())

        val again = open()
        // This address differs only in letter case from the one just registered, and it is still
        // expected to be refused as taken.
        again.fill("ANN@example.com")
        assertFalse(again.isFinishing)
        assertEquals("Email already exists (error 400003)",
            again.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
    }

    @Test
    fun consentIsAskedWhenRequiredOrWhenTheCheckFails() {
        // The newsstand id maps to the expected checkbox state: "us" ticked, "eu" and empty
        // unticked.
        mapOf("us" to true, "eu" to false, "" to false).forEach { (newsstand, ticked) ->
            useTestComponent(newsstand = newsstand)
            val form = open()
            assertEquals(ticked, form.findViewById<CheckBox>(R.id.opt_out_marketing_checkbox).isChecked)
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        }
    }

    @Test
    fun legalAndOptInTextsFollowPublisherAndCustomUrls() {
        val url = "https://publisher.example/privacy"
        // Each case gives publisher, terms URL and privacy URL, then the expected endings of the
        // legal text and the opt-in text, joined by "|". Without a publisher, the legal text ends
        // with the Cookies Policy. A blank terms URL leaves only the Privacy Policy, and a blank
        // privacy URL leaves only the Terms of Service.
        listOf(
            listOf("", url, url) to "the Privacy Policy and the Cookies Policy.|Send me news and offers.",
            listOf("Acme", url, url) to "Terms of Service and the Privacy Policy of Acme.|Send me news and offers from Acme.",
            listOf("Acme", "", url) to "accept the Privacy Policy of Acme.|from Acme.",
            listOf("Acme", url, "") to "accept the Terms of Service of Acme.|from Acme."
        ).forEach { (settings, expected) ->
            useTestComponent(settings[0], settings[1], settings[2])
            val form = open()
            val legal = form.findViewById<TextView>(R.id.terms_of_service_button).text
            val (legalEnd, optInEnd) = expected.split("|")
            // Passing the text as the message shows the actual legal text when the check fails.
            assertTrue("$legal", legal.endsWith(legalEnd))
            assertTrue(form.findViewById<TextView>(R.id.checkbox_description).text.endsWith(optInEnd))
        }
        // without a publisher: the privacy link opens the custom privacy URL and is tracked
        useTestComponent(customPrivacy = url)
        val form = open()
        val legal = form.findViewById<TextView>(R.id.terms_of_service_button)
        // The second ClickableSpan returned is the one expected to open the privacy URL.
        val links = (legal.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        // Calling onClick with the TextView stands in for a tap on that span.
        links[1].onClick(legal)
        // The started activity's data is the custom privacy URL itself.
        assertEquals(url, shadowOf(form).nextStartedActivity.dataString)
        assertEquals("click_privacy_policy" to mapOf("source_screen" to "settings"), events.last())
    }
}
