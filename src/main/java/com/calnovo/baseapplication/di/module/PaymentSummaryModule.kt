package com.calnovo.baseapplication.di.module

import android.app.Activity
import com.calnovo.baseapplication.payment.contract.PaymentSummaryPresenter
import com.calnovo.baseapplication.payment.contract.PaymentSummaryView
import com.calnovo.billing.BillingService
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers

class PaymentSummaryModule(private val view: PaymentSummaryView) {
    fun providePaymentSummaryPresenter(
        activity: Activity,
        billingService: BillingService,
        coroutineDispatchers: CoroutineDispatchers
    ) = PaymentSummaryPresenter(view, activity, billingService, coroutineDispatchers)
}
