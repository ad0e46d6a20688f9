/*
 * Presenter calls from the forgot-password screen; the text getters return string resource ids,
 * and the success message never returns null.
 */
package com.calnovo.baseapplication.user.presentation.contract.forgotpassword

import com.calnovo.baseapplication.user.domain.PasswordOverrideKey

/**
 * What the forgot-password screen asks its presenter.
 */
interface ForgotPasswordContract {
    fun forgotPasswordProcess(email: String)
    fun forgotPasswordSuccessMessage(): Int
    fun getTextsToOverride(): Map<PasswordOverrideKey, Int>
    fun onLoadingCancelled()
}
