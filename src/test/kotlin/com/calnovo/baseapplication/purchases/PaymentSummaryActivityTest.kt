/*
 * Drives PaymentSummaryActivity under Robolectric against a BillingService subclass. Its fetch and
 * delete throw whatever exception a test puts in fetchFailure or deleteFailure; otherwise they
 * defer to BillingService. setUp installs an ApplicationComponent that hands out that service and
 * runs io work on Dispatchers.Main, so background work runs only when the main looper is idled.
 * This is why each action helper below ends with idle(). Tests cover adding a card through
 * AddPaymentMethodActivity, replacing it with PayPal, deleting with or without an auto-renewing
 * subscription, load errors with a retry, and a failed delete retried from a snackbar.
 */
package com.calnovo.baseapplication.purchases

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.calnovo.baseapplication.di.component.ApplicationComponent
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.payment.contract.model.CreditCardProfile
import com.calnovo.baseapplication.purchases.presentation.activity.AddPaymentMethodActivity
import com.calnovo.baseapplication.purchases.presentation.activity.PaymentSummaryActivity
import com.calnovo.billing.BillingService
import com.creative.machine.R
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers
import java.io.IOException
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class PaymentSummaryActivityTest {
    /**
     * The cast gives access to applicationComponent, which setUp replaces.
     */
    private val app = RuntimeEnvironment.getApplication() as CalnovoApplication
    private var fetchFailure: Exception? = null
    private var deleteFailure: Exception? = null
    private val billing = object : BillingService(app) {
        // While fetchFailure is set, every fetch throws it; throw never returns from let, so the
        // elvis reaches the stored profile only when fetchFailure is null.
        override fun getPaymentProfile() = fetchFailure?.let { throw it } ?: super.getPaymentProfile()
        // Same rule for deletes: a non-null deleteFailure is thrown in place of removing the
        // profile.
        override fun deletePaymentProfile(id: Long) = deleteFailure?.let { throw it } ?: super.deletePaymentProfile(id)
    }
    /**
     * The id 0 is not kept, because savePaymentProfile stores a copy under lastId + 1. The last4
     * "1234" is what the masked second row later shows.
     */
    private val card = CreditCardProfile(0L, "Visa", "Jane", "Roe", "1234", address = "1 Main St")

    @Before
    fun setUp() {
        // Runs before each test, so every activity the test launches sees this component.
        app.applicationComponent = object : ApplicationComponent(app) {
            override fun billingService() = billing
            // With io mapped to Main, coroutines posted there wait in the main looper queue until
            // idle() drains it.
            override fun coroutineDispatchers() = object : CoroutineDispatchers() {
                override val io = Dispatchers.Main
            }
        }
    }

    private fun idle() = shadowOf(getMainLooper()).idle()
    /**
     * setup() takes the activity through create, start, resume and visible; the idle() afterwards
     * lets its first profile load finish before any assertion.
     */
    private fun launch() = Robolectric.buildActivity(PaymentSummaryActivity::class.java).setup().get().also { idle() }
    private fun Activity.view(id: Int) = findViewById<View>(id)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.shown(id: Int) = view(id).visibility == View.VISIBLE
    /**
     * The idle() after the click lets whatever the click started run to completion.
     */
    private fun Activity.click(id: Int) = view(id).performClick().also { idle() }
    /**
     * This returns the most recently shown AlertDialog in the test, so it must be read right after
     * the click that opened it.
     */
    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog()

    /** Opens the add-payment screen from [summary] with [button], fills it and saves; the result goes back. */
    private fun addPayment(summary: Activity, button: Int, fill: Activity.() -> Unit) {
        summary.click(button)
        val started = shadowOf(summary).nextStartedActivityForResult
        // The summary is expected to start the add screen for a result with request code 1003.
        assertEquals(1003, started.requestCode)
        // The add screen is built from the very intent the summary sent, in place of a real system
        // start.
        val add = Robolectric.buildActivity(AddPaymentMethodActivity::class.java, started.intent).setup().get()
        assertEquals("Add payment method", add.findViewById<Toolbar>(R.id.toolbar).title)
        add.fill()
        // The save action is the first child of the footer; after it, the add screen is expected
        // to be finishing.
        add.findViewById<ViewGroup>(R.id.payment_info_footer).getChildAt(0).performClick()
        assertTrue(add.isFinishing)
        // The add screen's result code is handed back with null data, and idle() then lets the
        // summary react to it.
        shadowOf(summary).receiveResult(started.intent, shadowOf(add).resultCode, null)
        idle()
    }

    @Test
    fun addingACardShowsItAndUpReturnsOk() {
        val summary = launch()
        assertEquals("Payment information", summary.findViewById<Toolbar>(R.id.toolbar).title)
        assertTrue(summary.shown(R.id.payment_method_call_to_action_id))
        addPayment(summary, R.id.add_payment_button) {
            findViewById<EditText>(R.id.card_first_name_field).setText("Jane")
            findViewById<EditText>(R.id.card_last_name_field).setText("Roe")
            findViewById<EditText>(R.id.card_number_field).setText("4111 1111 1111 0000")
            findViewById<EditText>(R.id.address_field).setText("1 Main St")
        }
        assertEquals("Credit card (Visa)", summary.text(R.id.tv_payment_method))
        assertEquals("Jane Roe", summary.text(R.id.tv_first_row_item))
        assertEquals("**** **** **** ****", summary.text(R.id.tv_second_row_item))
        assertEquals("1 Main St", summary.text(R.id.tv_address))
        assertTrue(!summary.shown(R.id.payment_method_call_to_action_id) && summary.shown(R.id.payment_summary_view_id))
        val toolbar = summary.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        assertTrue(summary.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(summary).resultCode)
    }

    @Test
    fun replacingTheCardWithPayPalShowsTheMaskedEmailAndHidesTheSecondRow() {
        // The card is saved before launch, so the summary opens on a stored profile.
        billing.savePaymentProfile(card)
        val summary = launch()
        assertEquals("**** **** **** 1234", summary.text(R.id.tv_second_row_item))
        addPayment(summary, R.id.btn_update) {
            // Inside this lambda the receiver is the add screen, so click here is the test's own
            // Activity.click extension, which also idles.
            click(R.id.radio_paypal)
            (findViewById<ViewGroup>(R.id.paypal_form_view_id).getChildAt(0) as EditText).setText("jane@mail.com")
        }
        assertEquals("PayPal", summary.text(R.id.tv_payment_method))
        // Only the first letter of the e-mail's local part stays visible; the domain is shown
        // whole.
        assertEquals("j***@mail.com", summary.text(R.id.tv_first_row_item))
        assertTrue(!summary.shown(R.id.second_row))
    }

    @Test
    fun deleteAsksForConfirmationOrWarnsAboutAutoRenewal() {
        billing.savePaymentProfile(card)
        val summary = launch()
        summary.click(R.id.btn_delete)
        // With no auto-renewing subscription, the plain confirmation text from
        // payment_summary_delete is shown.
        assertEquals(app.getString(R.string.payment_summary_delete), shadowOf(dialog()).message)
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // After a confirmed delete, the call-to-action replaces the summary view.
        assertTrue(summary.shown(R.id.payment_method_call_to_action_id) && !summary.shown(R.id.payment_summary_view_id))
        assertNull(billing.getPaymentProfile())

        billing.savePaymentProfile(card)
        billing.addAutoRenewableSubscription("monthly")
        // A fresh summary is launched so it loads the re-saved card.
        launch().click(R.id.btn_delete)
        // With a subscription added through addAutoRenewableSubscription, the dialog message is
        // expected to mention auto-renewal. No button is pressed, and the profile is still stored
        // afterwards.
        assertTrue(shadowOf(dialog()).message.contains("auto-renewing"))
        assertNotNull(billing.getPaymentProfile())
    }

    @Test
    fun loadErrorsShowTheErrorViewWhoseButtonRetries() {
        // Both an I/O failure and another exception type are expected to lead to the same error
        // view.
        for (error in listOf(IOException("offline"), IllegalStateException("server"))) {
            fetchFailure = error
            val summary = launch()
            assertTrue(summary.shown(R.id.error_view_id) && !summary.shown(R.id.payment_summary_view_id))
            // Clearing the failure first lets the retry's fetch succeed; with nothing saved, it
            // ends on the call-to-action.
            fetchFailure = null
            summary.click(R.id.empty_state_view_cta_b)
            assertTrue(summary.shown(R.id.payment_method_call_to_action_id) && !summary.shown(R.id.error_view_id))
        }
    }

    @Test
    fun failedDeleteShowsAnIndefiniteSnackbarWhoseRetryDeletesAgain() {
        billing.savePaymentProfile(card)
        deleteFailure = IOException("offline")
        val summary = launch()
        summary.click(R.id.btn_delete)
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Advances the looper clock by 10 seconds and runs any delayed tasks that fall due. The
        // snackbar is therefore checked after that much time has passed.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(app.getString(R.string.network_error), summary.text(com.google.android.material.R.id.snackbar_text))
        // A failed delete leaves the summary view in place.
        assertTrue(summary.shown(R.id.payment_summary_view_id))
        deleteFailure = null
        // The snackbar action repeats the delete, which now succeeds because deleteFailure was
        // cleared.
        summary.click(com.google.android.material.R.id.snackbar_action)
        assertTrue(summary.shown(R.id.payment_method_call_to_action_id))
        assertNull(billing.getPaymentProfile())
    }
}
