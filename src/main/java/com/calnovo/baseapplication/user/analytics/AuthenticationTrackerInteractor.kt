/*
 * Forwards authentication events to the analytics repository; the sign-up action carries its
 * source screen under the SDK's source-screen parameter.
 */
package com.calnovo.baseapplication.user.analytics

import android.util.SparseArray
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.creative.machine.R
import com.calnovo.sdk.R as SdkR

/**
 * Tracks the authentication events: clicks on the legal links and a finished sign up.
 */
class AuthenticationTrackerInteractor(private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository) {

    fun trackClickOnConditionsLink(eventId: Int, params: SparseArray<String>) =
        calnovoAnalyticsRepository.trackClick(eventId, params)

    /**
     * Builds a one-entry SparseArray keyed by the parameter's resource id, with sourceScreen as
     * its value.
     */
    fun trackSignUpAction(sourceScreen: String) =
        calnovoAnalyticsRepository.trackAction(
            R.string.an_action_sign_up,
            SparseArray<String>().apply { put(SdkR.string.an_param_source_screen, sourceScreen) }
        )
}
