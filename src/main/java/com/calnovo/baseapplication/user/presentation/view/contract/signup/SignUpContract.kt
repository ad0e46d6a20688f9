/*
 * Calls the sign-up presenter makes on its screen: legal and consent setup, extra options,
 * per-field errors, loading and outcome. Int parameters are string resource ids. The screen
 * answers getSourceScreen.
 */
package com.calnovo.baseapplication.user.presentation.view.contract.signup

/**
 * What the sign-up presenter tells its screen.
 */
interface SignUpContract {
    fun showPublisherLegalInformation(legalText: Int, optInText: Int)
    fun showLegalInformation(legalText: Int, optInText: Int)
    fun addExtraSignUpOptions(authOptions: List<String>)
    fun hideExtraSignUpOptions()
    fun checkConsent(isExplicitConsentRequired: Boolean)
    fun onAuthenticationFailed(code: String?, message: String?)
    fun onNetworkError()
    fun onUnexpectedError()
    fun onSuccess()
    fun incorrectEmail()
    fun firstNameEmpty()
    fun lastNameEmpty()
    fun incorrectPasswordFormat()
    fun passwordsMismatch()
    fun showLoading()
    fun hideLoading()
    fun getSourceScreen(): String
}
