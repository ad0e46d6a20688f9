package com.calnovo.baseapplication.user.presentation.view.custom

/**
 * Actions of the Gigya sign-in and sign-up entries, each with the screen they start from.
 */
interface GigyaAuthListener {
    /**
     * The source screen is the one the user started from; trackEvent takes the same string.
     */
    fun signInGigya(paramSourceScreen: String)

    fun signUpGigya(paramSourceScreen: String)

    fun trackEvent(eventId: Int, paramSourceScreen: String)
}
