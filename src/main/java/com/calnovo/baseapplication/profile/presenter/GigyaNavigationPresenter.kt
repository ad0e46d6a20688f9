package com.calnovo.baseapplication.profile.presenter

import android.util.SparseArray
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaAuthListener
import com.calnovo.sdk.R

/**
 * This presenter handles all the navigation events generated on the gigya presentation layer.
 */
class GigyaNavigationPresenter(
    private val navigator: AppNavigator,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository
) : GigyaAuthListener {

    /**
     * Method to initiate gigya sign in form process.
     */
    override fun signInGigya(paramSourceScreen: String) {
        // The source screen is passed along so the sign-in result can be tied back to the screen
        // that started it.
        navigator.navigateToGigyaSignInFormForResult(paramSourceScreen)
    }

    /**
     * Initiate gigya sign up process.
     */
    override fun signUpGigya(paramSourceScreen: String) {
        // Sign-up is always opened with the flag set to true, whatever the source screen.
        navigator.navigateToGigyaSignUpForResult(paramSourceScreen, true)
    }

    /**
     * Tracks analytics event
     */
    override fun trackEvent(eventId: Int, paramSourceScreen: String) {
        // The source screen travels as the only click parameter, keyed by the
        // an_param_source_screen string resource id.
        calnovoAnalyticsRepository.trackClick(
            eventId,
            SparseArray<String>().apply { put(R.string.an_param_source_screen, paramSourceScreen) }
        )
    }
}
