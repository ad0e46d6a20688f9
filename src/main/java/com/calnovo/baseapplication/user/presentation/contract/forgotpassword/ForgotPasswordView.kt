package com.calnovo.baseapplication.user.presentation.contract.forgotpassword

/**
 * What the forgot-password presenter tells its screen.
 */
interface ForgotPasswordView {
    fun incorrectEmail()
    /**
     * The screen formats the code and the message into one string.
     */
    fun onAuthenticationFailed(code: String, message: String)
    fun onNetworkError()
    fun onUnexpectedError()
    fun onSuccess()
    fun showLoading()
    fun hideLoading()
}
