package com.calnovo.baseapplication.di.component

import com.calnovo.baseapplication.di.module.ThirdPartyLicenseModule
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesActivity

/**
 * Injects the third-party libraries screen.
 */
class ThirdPartyLicenseComponent private constructor(
    private val applicationComponent: ApplicationComponent,
    private val module: ThirdPartyLicenseModule
) {
    fun inject(activity: ThirdPartyLibrariesActivity) {
        activity.presenter = module.presenter(applicationComponent.coroutineDispatchers())
    }

    class Builder {
        private lateinit var applicationComponent: ApplicationComponent
        private lateinit var module: ThirdPartyLicenseModule

        fun applicationComponent(component: ApplicationComponent) = apply { applicationComponent = component }

        fun thirdPartyLicenseModule(module: ThirdPartyLicenseModule) = apply { this.module = module }

        fun build() = ThirdPartyLicenseComponent(applicationComponent, module)
    }

    companion object {
        fun builder() = Builder()
    }
}
