/*
 * Drives the payment summary screen: each public method either hands a billing call to taskRunner
 * with a result handler and an error handler, or records an analytics event and acts on the
 * activity directly. Results and errors reach the screen only as calls on the view, and the
 * presenter keeps no state of its own. Failures from the profile and subscription calls share
 * onLoadError, which separates IOException (network) from every other error. Deletion has its own
 * pair of error callbacks. Analytics parameters go through params, which drops empty values.
 */
package com.calnovo.baseapplication.payment.contract

import android.app.Activity
import android.content.Intent
import com.calnovo.baseapplication.purchases.presentation.activity.AddPaymentMethodActivity
import com.calnovo.billing.BillingService
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers
import core.common.presentation.coroutines.runner.CoroutineTaskRunner
import shared.common.analytics.tracking.core.AnalyticsTracker
import java.io.IOException

/**
 * Loads and deletes the user's payment profile from the billing service and opens the
 * add-payment screen (request 1003).
 */
class PaymentSummaryPresenter(
    private val view: PaymentSummaryView,
    private val activity: Activity,
    private val billingService: BillingService,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val taskRunner: CoroutineTaskRunner = CoroutineTaskRunner()
) {
    /**
     * Loading is shown first. A null profile leads to the call-to-action instead of the profile
     * details.
     */
    fun fetchUserPaymentProfile() {
        view.showLoading(true)
        taskRunner.runTask({ billingService.getPaymentProfile() }, { profile ->
            if (profile == null) {
                view.showPaymentMethodCallToAction()
            } else {
                view.hideLoading()
                view.onPaymentProfileReceived(profile)
            }
        }, ::onLoadError, coroutineDispatchers)
    }

    fun fetchAutoRenewableSubscriptions() {
        // An empty subscription list lets deletion go on to the confirmation dialog. Any
        // auto-renewing subscription shows an alert instead.
        taskRunner.runTask({ billingService.getAutoRenewableSubscriptions() }, { subscriptions ->
            if (subscriptions.isEmpty()) view.showDeleteConfirmationDialog() else view.showAutoRenewableSubscriptionAlert()
        }, ::onLoadError, coroutineDispatchers)
    }

    fun deletePaymentMethod(paymentProfileId: Long, paymentMethodType: String) {
        taskRunner.runTask({ billingService.deletePaymentProfile(paymentProfileId) }, {
            // The source screen is passed empty, so params leaves only payment_method_type in the
            // event.
            AnalyticsTracker.trackEvent("ActionDeletePaymentMethod", params("", paymentMethodType))
            view.onPaymentMethodDeleted()
        }, { error ->
            if (error is IOException) view.onDeletePaymentMethodNetworkError() else view.onDeletePaymentMethodUnexpectedError()
        }, coroutineDispatchers)
    }

    fun navigateToUpdatePaymentInfo(action: String, sourceScreen: String, paymentMethodType: String) {
        AnalyticsTracker.trackEvent(action, params(sourceScreen, paymentMethodType))
        // The result comes back to the activity's onActivityResult under request code 1003.
        activity.startActivityForResult(Intent(activity, AddPaymentMethodActivity::class.java), 1003)
    }

    fun trackClickPaymentMethod(event: String, sourceScreen: String, paymentMethodType: String = "") {
        AnalyticsTracker.trackEvent(event, params(sourceScreen, paymentMethodType))
    }

    private fun onLoadError(error: Throwable) {
        view.hideLoading()
        if (error is IOException) view.onNetworkError() else view.onUnexpectedError()
    }

    /**
     * Example: params("", "card") gives {payment_method_type=card}, and params("", "") gives an
     * empty map.
     */
    private fun params(sourceScreen: String, paymentMethodType: String) =
        mapOf("source_screen" to sourceScreen, "payment_method_type" to paymentMethodType).filterValues { it.isNotEmpty() }
}
