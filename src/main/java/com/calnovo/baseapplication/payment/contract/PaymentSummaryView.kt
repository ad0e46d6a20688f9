/*
 * Defines the screen contract that PaymentSummaryPresenter calls into: loading state, the profile
 * or its call-to-action, delete dialogs and outcomes, and separate network and unexpected errors
 * for loading and for deletion.
 */
package com.calnovo.baseapplication.payment.contract

import com.calnovo.baseapplication.payment.contract.model.CreditCardProfile

interface PaymentSummaryView {
    fun showLoading(visibility: Boolean)
    fun hideLoading()
    fun showPaymentMethodCallToAction()
    fun onPaymentProfileReceived(paymentProfile: CreditCardProfile?)
    fun onNetworkError()
    fun onUnexpectedError()
    fun showDeleteConfirmationDialog()
    fun showAutoRenewableSubscriptionAlert()
    fun onPaymentMethodDeleted()
    fun onDeletePaymentMethodNetworkError()
    fun onDeletePaymentMethodUnexpectedError()
}
