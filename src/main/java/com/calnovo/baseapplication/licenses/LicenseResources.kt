/*
 * Supplies the licenses interactor with third-party license texts and names, each read from an
 * Android string-array resource on every call.
 */
package com.calnovo.baseapplication.licenses

import android.content.res.Resources
import com.creative.machine.R
import com.calnovo.baseapplication.about.licenses.LicensesInteractor

class LicenseResources(private val resources: Resources) : LicensesInteractor {

    override suspend fun getThirdPartyLicenses(): Array<String> {
        return resources.getStringArray(R.array.third_party_license_licenses)
    }

    override suspend fun getThirdPartyNames(): Array<String> {
        return resources.getStringArray(R.array.third_party_license_names)
    }
}
