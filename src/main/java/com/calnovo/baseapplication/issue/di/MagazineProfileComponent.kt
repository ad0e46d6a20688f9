package com.calnovo.baseapplication.issue.di

import com.calnovo.baseapplication.di.component.ApplicationComponent
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity

class MagazineProfileComponent(
    private val applicationComponent: ApplicationComponent,
    private val module: MagazineProfileModule
) {
    fun inject(activity: MagazineProfileActivity) {
        activity.interactor = module.provideMagazineProfileInteractor(applicationComponent)
        activity.coroutineDispatchers = applicationComponent.coroutineDispatchers()
        activity.billingService = applicationComponent.billingService()
    }
}
