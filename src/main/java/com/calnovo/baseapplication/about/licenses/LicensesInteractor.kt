package com.calnovo.baseapplication.about.licenses

/**
 * The names of the third-party libraries and their licence texts, paired by index.
 */
interface LicensesInteractor {
    /**
     * Must match getThirdPartyNames in length; element i is the licence text for name i.
     */
    suspend fun getThirdPartyLicenses(): Array<String>

    suspend fun getThirdPartyNames(): Array<String>
}
