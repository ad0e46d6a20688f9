package com.calnovo.baseapplication.user.domain.signup

import android.util.Patterns
import com.calnovo.services.gigya.GigyaAccounts
import com.creative.machine.R
import core.common.data.domain.repository.ConfigurationRepository
import shared.common.data.domain.repository.user.UserManagerRepository

/**
 * Sign-up rules and the account creation: fields are checked here, accounts are created with Gigya.
 */
class SignUpInteractor(
    private val gigyaAccounts: GigyaAccounts,
    private val userManagerRepository: UserManagerRepository,
    private val configurationRepository: ConfigurationRepository
) {
    /** String resource holding the regular expression a password must match. */
    fun passwordValidationRule() = R.string.sign_up_password_validation_rule

    fun validateEmail(email: String) = Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    fun validateFirstName(firstName: String) = firstName.isNotBlank()

    fun validateLastName(lastName: String) = lastName.isNotBlank()

    /**
     * The rule is compiled on every call, and an invalid pattern throws PatternSyntaxException.
     * matches() needs the whole password to fit: rule [a-z]{8,} rejects "abcdefgh1".
     */
    fun validatePassword(password: String, rule: String) = Regex(rule).matches(password)

    /**
     * The comparison is exact and case-sensitive, and nothing is trimmed, unlike the email.
     */
    fun matchPasswords(password: String, passwordConfirmation: String) = password == passwordConfirmation

    /** Creates the account (Gigya signs it in) and keeps it as the app's signed-in user. */
    fun doSignUp(email: String, password: String, optOutMarketing: Boolean, accountId: String?,
                 firstName: String?, lastName: String?) {
        // Only the email is trimmed. The names and password go to Gigya exactly as typed.
        val account = gigyaAccounts.register(GigyaAccounts.Account(email.trim(), password, firstName,
            lastName, accountId, optOutMarketing))
        // The email saved is the one on the returned account, not the typed text.
        userManagerRepository.saveSignedInUser(account.email)
    }

    /** Fails when no newsstand is selected; the caller then asks for consent. */
    fun currentNewsstandRequiresExplicitConsent(): Boolean {
        val newsstand = userManagerRepository.getNewsstandId()
        // A blank id throws IllegalStateException; the method never returns false in that case.
        check(newsstand.isNotBlank()) { "No current newsstand" }
        return newsstand in configurationRepository.getExplicitConsentNewsstands()
    }

    /**
     * toList() gives the caller its own List, whatever collection the repository returns.
     */
    fun getProperAuthOptions(): List<String> = configurationRepository.getSignUpAuthOptions().toList()

    fun overrideLegalText(): Int? = configurationRepository.getTextOverrides()["sign_up.legal"]

    fun overrideOptInText(): Int? = configurationRepository.getTextOverrides()["sign_up.opt_in"]

    /** Overridden title, description and button texts, keyed by those names. */
    fun overrideTexts(): Map<String, Int> = configurationRepository.getTextOverrides()
        .filterKeys { it in TEXT_KEYS }.mapKeys { it.key.substringAfter('.') }

    private companion object {
        /**
         * Stripping up to the first dot turns sign_up.title into title. That matches the keys
         * SignUpActivity uses for its defaults.
         */
        val TEXT_KEYS = listOf("sign_up.title", "sign_up.description", "sign_up.button")
    }
}
