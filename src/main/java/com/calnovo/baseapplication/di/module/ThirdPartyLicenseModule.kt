package com.calnovo.baseapplication.di.module

import com.calnovo.baseapplication.licenses.LicenseResources
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesActivity
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesPresenter
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers

/**
 * Builds the third-party libraries presenter over the licences in the app's resources.
 */
class ThirdPartyLicenseModule(private val activity: ThirdPartyLibrariesActivity) {
    fun presenter(coroutineDispatchers: CoroutineDispatchers) =
        ThirdPartyLibrariesPresenter(activity, LicenseResources(activity.resources), coroutineDispatchers)
}
