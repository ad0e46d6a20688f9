/*
 * Runs on its own CoroutineTaskRunner base: the background task loads the licences and the names
 * and pairs them, and the pairs reach the view as an ArrayList.
 */
package com.calnovo.baseapplication.settings.presentation

import com.calnovo.baseapplication.about.licenses.LicensesInteractor
import com.calnovo.baseapplication.settings.presentation.model.ThirdPartyLibraryItem
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers
import core.common.presentation.coroutines.runner.CoroutineTaskRunner

/**
 * Loads the third-party libraries, each name with its licence, for the view.
 */
class ThirdPartyLibrariesPresenter(
    private val view: ThirdPartyLibrariesView,
    private val licensesInteractor: LicensesInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : CoroutineTaskRunner() {

    fun getThirdPartyLibrariesLicense() {
        runTask({
            val licenses = licensesInteractor.getThirdPartyLicenses()
            // zip pairs the lists by position and stops at the shorter one, so 3 names with 2
            // licences give 2 items.
            licensesInteractor.getThirdPartyNames().zip(licenses) { name, license -> ThirdPartyLibraryItem(name, license) }
        }, onSuccess = { view.showThirdPartyLicense(ArrayList(it)) }, coroutineDispatchers = coroutineDispatchers)
    }
}
