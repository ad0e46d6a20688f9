package com.calnovo.baseapplication.di.component

import com.calnovo.baseapplication.base.di.activity.ActivityModule
import com.calnovo.baseapplication.di.module.PaymentSummaryModule
import com.calnovo.baseapplication.purchases.presentation.activity.PaymentSummaryActivity

class PaymentSummaryComponent private constructor(
    private val applicationComponent: ApplicationComponent,
    private val activityModule: ActivityModule,
    private val paymentSummaryModule: PaymentSummaryModule
) {
    fun inject(activity: PaymentSummaryActivity) {
        activity.presenter = paymentSummaryModule.providePaymentSummaryPresenter(
            activityModule.activity(),
            applicationComponent.billingService(),
            applicationComponent.coroutineDispatchers()
        )
    }

    class Builder {
        private var applicationComponent: ApplicationComponent? = null
        private var activityModule: ActivityModule? = null
        private var paymentSummaryModule: PaymentSummaryModule? = null

        fun applicationComponent(component: ApplicationComponent) = apply { applicationComponent = component }

        fun activityModule(module: ActivityModule) = apply { activityModule = module }

        fun paymentSummaryModule(module: PaymentSummaryModule) = apply { paymentSummaryModule = module }

        fun build() = PaymentSummaryComponent(
            checkNotNull(applicationComponent), checkNotNull(activityModule), checkNotNull(paymentSummaryModule)
        )
    }

    companion object {
        fun builder() = Builder()
    }
}
