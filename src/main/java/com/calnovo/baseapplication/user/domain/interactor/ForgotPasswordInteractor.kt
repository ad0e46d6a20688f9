/*
 * Checks and submits the forgot-password email, and picks the publisher's text overrides out of
 * ConfigurationRepository. Both validateEmail and forgotPassword trim the email first, so the
 * address that was checked is the one sent to Gigya's resetPassword.
 */
package com.calnovo.baseapplication.user.domain.interactor

import android.util.Patterns
import com.calnovo.baseapplication.user.domain.PasswordOverrideKey
import com.calnovo.services.gigya.GigyaAccounts
import core.common.data.domain.repository.ConfigurationRepository

/**
 * Asks Gigya to reset an account's password; the texts can be overridden by the publisher.
 */
class ForgotPasswordInteractor(
    private val gigyaAccounts: GigyaAccounts,
    private val configurationRepository: ConfigurationRepository
) {
    fun validateEmail(email: String) = Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    fun forgotPassword(email: String) = gigyaAccounts.resetPassword(email.trim())

    /**
     * Null when the publisher has no success override; the values are string resource ids that the
     * screen passes to setMessage.
     */
    fun overridePasswordSuccessMessage(): Int? = configurationRepository.getTextOverrides()["forgot_password.success"]

    /**
     * Keeps only keys equal to forgot_password. plus a lower-case PasswordOverrideKey name. For
     * example, forgot_password.title maps to TITLE, while forgot_password.success and other keys
     * are dropped.
     */
    fun overrideTexts(): Map<PasswordOverrideKey, Int> = configurationRepository.getTextOverrides()
        .mapNotNull { (key, text) ->
            PasswordOverrideKey.values().find { "forgot_password.${it.name.lowercase()}" == key }?.let { it to text }
        }.toMap()
}
