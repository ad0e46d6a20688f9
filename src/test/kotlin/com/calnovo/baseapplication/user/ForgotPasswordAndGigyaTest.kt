/*
 * Covers the forgot-password form and the Gigya navigation. The first test registers an account
 * through the application component's gigyaAccounts(). It expects a malformed e-mail to be stopped
 * locally, an unknown one to fail with a snackbar, and a known one to get a reset dialog. The
 * second test builds a GigyaNavigationPresenter over a bare Activity and checks the sign-in and
 * sign-up intents it starts. It also checks the click event it sends to a briefly registered
 * EventRecorder and which screens GigyaSignInActivity opens next.
 */
package com.calnovo.baseapplication.user

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.baseapplication.analytics.EventRecorder
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.profile.presenter.GigyaNavigationPresenter
import com.calnovo.baseapplication.user.presentation.view.activity.ForgotPasswordActivity
import com.calnovo.baseapplication.user.presentation.view.activity.SignUpActivity
import com.calnovo.services.gigya.GigyaAccounts
import com.creative.machine.R
import com.gigya.android.sdk.ui.GigyaSignInActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shared.common.analytics.tracking.core.AnalyticsTracker

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordAndGigyaTest {
    /**
     * send fills the e-mail field, clicks send and drains the main looper with the top-level idle
     * from SignUpFormTest.kt, so the reply is on screen before assertions.
     */
    private fun ForgotPasswordActivity.send(email: String) {
        findViewById<TextView>(R.id.email_field).text = email
        findViewById<TextView>(R.id.send_button).performClick()
        idle(this)
    }

    @Test
    fun forgotPasswordRejectsBadEmailFailsForUnknownAndConfirmsKnown() {
        // Default settings; background work runs on the main looper.
        useTestComponent()
        (RuntimeEnvironment.getApplication() as CalnovoApplication).applicationComponent.gigyaAccounts()
            .register(GigyaAccounts.Account("ann@example.com", "secret123", "Ann", "Lee", null, false))
        val form = idle(Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get())
        // The dialog count is taken before any send; an unchanged count after the bad address
        // shows no request was shown as in progress.
        val shown = ShadowDialog.getShownDialogs().size
        form.send("ann.example.com")
        assertNotNull(form.findViewById<TextInputLayout>(R.id.email_tip).error)
        assertEquals(shown, ShadowDialog.getShownDialogs().size)

        form.send("bob@example.com")
        // The unknown address yields the error text with its numeric code in a snackbar.
        assertEquals("Login identifier does not exist (error 403047)",
            form.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())

        form.send("ann@example.com")
        assertEquals(form.getString(R.string.password_reset_message),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun gigyaSignInAndUpOpenTheSignInScreenWhichLeadsToTheFormsAndClicksAreTracked() {
        val tracker = EventRecorder()
        val events = tracker.events
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val presenter = GigyaNavigationPresenter(AppNavigator(activity), CalnovoAnalyticsRepository(activity))
        // The presenter's return value is ignored. Each nextStartedActivityForResult call consumes
        // one started intent, so the sign-in and sign-up calls must stay in this order.
        val signIn = presenter.signInGigya("library").let { shadowOf(activity).nextStartedActivityForResult }
        val signUp = presenter.signUpGigya("settings").let { shadowOf(activity).nextStartedActivityForResult }
        listOf(signIn to "library", signUp to "settings").forEach { (started, source) ->
            assertEquals(GigyaSignInActivity::class.java.name, started.intent.component?.className)
            assertEquals(source, started.intent.getStringExtra(GigyaSignInActivity.EXTRA_SOURCE_SCREEN))
        }
        // Only the sign-up request is checked for the sign-up request code and the EXTRA_SIGN_UP
        // flag set to true.
        assertEquals(AppNavigator.GIGYA_SIGN_UP_REQUEST_CODE, signUp.requestCode)
        assertTrue(signUp.intent.getBooleanExtra(GigyaSignInActivity.EXTRA_SIGN_UP, false))

        // The recorder is attached only around trackEvent and removed in finally, so a failure
        // cannot leave it in the shared tracker list for later tests. The sign-in and sign-up
        // calls above are not recorded.
        AnalyticsTracker.trackers.add(tracker)
        try {
            presenter.trackEvent(R.string.an_click_privacy_policy, "library")
        } finally {
            AnalyticsTracker.trackers.remove(tracker)
        }
        // The resource id is resolved to the event name, and the source becomes the source_screen
        // parameter.
        assertEquals(listOf("click_privacy_policy" to mapOf("source_screen" to "library")), events)

        val signUpScreen = Robolectric.buildActivity(GigyaSignInActivity::class.java, signUp.intent).setup().get()
        // Given the sign-up intent, GigyaSignInActivity is expected to go straight on to
        // SignUpActivity during setup.
        assertEquals(SignUpActivity::class.java.name, shadowOf(signUpScreen).nextStartedActivity.component?.className)
        val screen = Robolectric.buildActivity(GigyaSignInActivity::class.java, signIn.intent).setup().get()
        // The buttons are children of the first view inside the content frame.
        val buttons = (screen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup)
        // Each label's button is clicked in turn, and the activity it starts is collected in the
        // same order.
        val opened = listOf("Create an account", "Forgot your password?").map { label ->
            (0 until buttons.childCount).map { buttons.getChildAt(it) }.first { it is Button && it.text == label }.performClick()
            shadowOf(screen).nextStartedActivity
        }
        assertEquals(SignUpActivity::class.java.name, opened[0].component?.className)
        // The source screen is forwarded to the sign-up form.
        assertEquals("library", opened[0].getStringExtra(GigyaSignInActivity.EXTRA_SOURCE_SCREEN))
        assertEquals(ForgotPasswordActivity::class.java.name, opened[1].component?.className)
    }
}
