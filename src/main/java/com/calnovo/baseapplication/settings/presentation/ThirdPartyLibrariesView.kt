/*
 * What the licences screen offers: showing the loaded library items, and screen tracking with
 * string parameters.
 */
package com.calnovo.baseapplication.settings.presentation

import com.calnovo.baseapplication.settings.presentation.model.ThirdPartyLibraryItem

interface ThirdPartyLibrariesView {
    fun trackScreen(vararg params: String)

    fun showThirdPartyLicense(thirdPartyLicenseItems: ArrayList<ThirdPartyLibraryItem>)
}
