package com.calnovo.baseapplication.signup.presenter

import android.util.Log
import android.util.SparseArray
import com.creative.machine.R
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.user.analytics.AuthenticationTrackerInteractor
import com.calnovo.baseapplication.user.domain.AuthenticationConfigurationInteractor
import com.calnovo.baseapplication.user.domain.signup.SignUpInteractor
import com.calnovo.baseapplication.user.presentation.view.contract.signup.SignUpContract
import com.calnovo.baseapplication.user.presentation.view.mapper.AuthViewTypeMapper
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.R as SdkR
import com.calnovo.services.model.exception.GigyaException
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers
import core.common.presentation.coroutines.runner.CoroutineTaskRunner
import core.common.data.domain.repository.resources.ResourcesRepository
import java.io.IOException

/**
 * Presenter used to perform the business logic associated with the sign up process.
 *
 * @param navigator Navigator used to access other screens.
 * @param signUpContract Contract that handle notifications and actions between us and our view.
 * @param signUpInteractor Interface that handles the sign up process.
 * @param authenticationTrackerInteractor Used to track to tag manager all the logic associated with sign up
 * events.
 */
class SignUpPresenter(private var signUpContract: SignUpContract,
                      private val signUpInteractor: SignUpInteractor,
                      private val authenticationTrackerInteractor: AuthenticationTrackerInteractor,
                      private val authenticationConfigurationInteractor: AuthenticationConfigurationInteractor,
                      private val resourcesRepository: ResourcesRepository,
                      private val navigator: AppNavigator,
                      private val coroutineDispatchers: CoroutineDispatchers)
    : CoroutineTaskRunner() {

    /**
     * The rule is resolved on first use and then reused for every later validation. It depends on
     * both the interactor and the resources repository, so it is not read at construction time.
     */
    private val passwordValidationRule by lazy {
        resourcesRepository.getString(signUpInteractor
                .passwordValidationRule())
    }

    /**
     * Shows the legal and opt-in texts, depending on whether a publisher name exists.
     */
    fun checkExistsPublisherName() {
        if (authenticationConfigurationInteractor.existsPublisherName()) {
            // The order of these branches matters. Both custom URLs select the combined text. A
            // custom privacy policy alone selects the privacy-only text. Every other case,
            // including a custom terms URL on its own, falls back to the terms text.
            val legalString = when {
                authenticationConfigurationInteractor.hasCustomPrivacyPolicyUrl()
                        && authenticationConfigurationInteractor.hasCustomTermsOfServiceUrl() ->
                    R.string.sign_up_terms_and_conditions_privacy_policy_publisher
                authenticationConfigurationInteractor.hasCustomPrivacyPolicyUrl() ->
                    R.string.sign_up_privacy_policy_publisher
                else -> R.string.sign_up_terms_and_conditions_publisher
            }

            // An override text from the interactor always takes precedence over the resource
            // chosen above. The same applies to the opt-in text.
            signUpContract.showPublisherLegalInformation(
                    signUpInteractor.overrideLegalText() ?: legalString,
                    signUpInteractor.overrideOptInText() ?: R.string.sign_up_opt_in_publisher)
        } else {
            // Without a publisher name, the generic texts, including the cookies wording, are used
            // unless overridden.
            signUpContract.showLegalInformation(
                    signUpInteractor.overrideLegalText() ?: R.string.sign_up_terms_and_conditions_and_cookies,
                    signUpInteractor.overrideOptInText() ?: R.string.sign_up_opt_in)
        }
    }

    /**
     * Gets the current selected publishers' name
     */
    fun getPublisherName(): String {
        return authenticationConfigurationInteractor.getPublisherName()
    }

    /**
     * Gets the extra sign up options buttons and reflects them on screen.
     */
    fun getSignUpExtraOptions() {
        val authOptions = signUpInteractor.getProperAuthOptions()

        // An empty option list hides the extra sign up area entirely instead of showing an empty
        // container.
        if (authOptions.isNotEmpty()) {
            signUpContract.addExtraSignUpOptions(authOptions)
        } else {
            signUpContract.hideExtraSignUpOptions()
        }
    }

    /**
     * Verifies if the current newsstand requires explicit consent for sign up
     */
    fun checkCurrentNewsstandRequiresExplicitConsent() {
        showProgress()
        // On failure the screen falls back to requiring explicit consent. If the newsstand check
        // cannot be completed, the user is still asked to consent rather than being signed up
        // without it.
        runTask(
                execution = {
                    signUpInteractor.currentNewsstandRequiresExplicitConsent()
                },
                onSuccess = { isExplicitConsentRequired ->
                    hideProgress()
                    signUpContract.checkConsent(isExplicitConsentRequired)
                },
                onError = {
                    hideProgress()
                    signUpContract.checkConsent(true)
                },
                coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Overriding texts to update different translations to the one passed on the parameter
     */
    fun getTextsToOverride() = signUpInteractor.overrideTexts()

    /**
     * Returns true if the app has a custom url for Privacy Policy
     */
    fun hasCustomPrivacyPolicyUrl() = authenticationConfigurationInteractor.hasCustomPrivacyPolicyUrl()

    /**
     * Returns true if the app has a custom url for Terms of Service
     */
    fun hasCustomTermsOfServiceUrl() = authenticationConfigurationInteractor.hasCustomTermsOfServiceUrl()

    /**
     * Notifies an authentication failure for the specific Gigya error code and error item.
     */
    private fun handleGigyaException(exception: GigyaException) {
        // Only error code 400009 combined with error item 400003 reaches the view. Any other Gigya
        // code or item produces no view notification here, although progress has already been
        // hidden by the caller.
        if (exception.errorCode == 400009) {
            if (exception.errorItem == 400003) {
                // A missing localized message is sent as an empty string.
                notifyAuthenticationFailedError(exception.internalCode,
                        exception.localizedMessage ?: "")
            }
        }
    }

    /**
     * Informs the view about a successful sign up process.
     */
    private fun handleSuccess() {
        signUpContract.onSuccess()
    }

    /**
     * Handles a Calnovo backend error produced after a sign up process. Here we parse each
     * error type and execute actions based on them.
     */
    private fun handleCalnovoException(calnovoException: CalnovoException) {
        // API errors pass their code and message to the view. A missing code or message becomes an
        // empty string instead of null.
        if (calnovoException is CalnovoErrorType.ApiError) {
            try {
                notifyAuthenticationFailedError(calnovoException.errorCode ?: "",
                        calnovoException.errorMessage ?: "")
            } catch (exception: IOException) {
                // The exception is logged, and the user sees the generic unexpected error instead.
                Log.e(TAG, "onError: ${exception.message}", exception)
                notifyUnexpectedError()
            }
        } else if (calnovoException is CalnovoErrorType.NetworkError) {
            // Network failures get their own message. Every other Calnovo error type is treated as
            // unexpected.
            notifyNetworkError()
        } else {
            notifyUnexpectedError()
        }
    }

    /**
     * Displays the error details on the view.
     *
     * @param code Code element related to the error.
     * @param message Message description of the error.
     */
    private fun notifyAuthenticationFailedError(code: String?, message: String?) {
        signUpContract.onAuthenticationFailed(code, message)
    }

    /**
     * Informs the view about an empty first name text field
     */
    private fun notifyEmptyFirstName() {
        signUpContract.firstNameEmpty()
    }

    /**
     * Informs the view about an empty last name text field
     */
    private fun notifyEmptyLastName() {
        signUpContract.lastNameEmpty()
    }

    /**
     * Informs the view that there has been an error connecting to the given API.
     */
    private fun notifyNetworkError() {
        signUpContract.onNetworkError()
    }

    /**
     * Informs the view about an incorrect password format, based on the validate method defined in
     * the sign up interactor.
     */
    private fun notifyIncorrectPasswordFormat() {
        signUpContract.incorrectPasswordFormat()
    }

    /**
     * Informs the view about an unexpected error.
     */
    internal fun notifyUnexpectedError() {
        signUpContract.onUnexpectedError()
    }

    /**
     * Informs the view about a failed password comparison.
     */
    private fun notifyPasswordMismatch() {
        signUpContract.passwordsMismatch()
    }

    /**
     * Shows progress on screen, indicating that there is a background process running, and the
     * user must wait until this processes finish.
     */
    private fun showProgress() {
        signUpContract.showLoading()
    }

    /**
     * Hides progress on screen, indicating that there is no background process running at this
     * moment.
     */
    internal fun hideProgress() {
        signUpContract.hideLoading()
    }

    /**
     * Informs the view about a failed email verification.
     */
    private fun notifyIncorrectEmail() {
        signUpContract.incorrectEmail()
    }

    /**
     * Open the cookies policy screen
     */
    fun openSignUpCookies() {
        // Cookies use a fixed URL resource rather than a configurable one, and no tracking event
        // is sent.
        navigator.navigateToCookiesPolicy(R.string.legal_notices_item, R.string.cookies_url)
    }

    /**
     * Open the privacy policy url
     */
    fun openSignUpPrivacyPolicy(sourceScreen: String) {
        // The URL comes from the authentication configuration, so it may be the custom or the
        // default policy address.
        navigator.navigateToPrivacyPolicy(R.string.legal_notices_item,
                authenticationConfigurationInteractor.getPrivacyPolicyUrl())
        trackOpenPrivacyPolicyEvent(sourceScreen)
    }

    /**
     * Open the publisher terms and conditions url
     */
    fun openSignUpPublisherTermsAndConditions() {
        // This shares the navigation of openSignUpTermsOfService but sends no tracking event.
        navigator.navigateToTermsOfService(R.string.legal_notices_item,
                authenticationConfigurationInteractor.getTermsOfServiceUrl())
    }

    /**
     * Open the terms and conditions url
     */
    fun openSignUpTermsOfService(sourceScreen: String) {
        navigator.navigateToTermsOfService(R.string.legal_notices_item,
                authenticationConfigurationInteractor.getTermsOfServiceUrl())
        trackOpenTermsOfServiceEvent(sourceScreen)
    }

    /**
     * Validates user input and, if it is valid, runs the sign up process.
     *
     * @param email Email provided by user.
     * @param password Password provided by user.
     */
    fun signUpProcess(email: String,
                      password: String,
                      passwordConfirmation: String,
                      optOutMarketing: Boolean,
                      accountId: String?,
                      firstName: String?,
                      lastName: String?) {
        // Nothing is shown or started when validation fails. The specific error has already been
        // sent to the view by validateFields.
        if (validateFields(email, password, passwordConfirmation, firstName, lastName)) {
            showProgress()
            // The sign up is tracked before the view is told about success. The source screen is
            // read from the contract at that moment.
            runTask(
                    execution = { signUpInteractor.doSignUp(email, password, optOutMarketing, accountId,
                        firstName, lastName) },
                    onSuccess = {
                        authenticationTrackerInteractor.trackSignUpAction(signUpContract.getSourceScreen())
                        handleSuccess()
                        hideProgress()
                    },
                    onError = { exception ->
                        hideProgress()
                        when (exception) {
                            is CalnovoException ->
                                handleCalnovoException(exception)
                            is GigyaException ->
                                handleGigyaException(exception)
                            else ->
                                notifyUnexpectedError()
                        }
                    },
                    coroutineDispatchers = coroutineDispatchers
            )
        }
    }

    /**
     * Turn a String to it's respective Int constant
     */
    fun toViewType(authOption: String) = AuthViewTypeMapper.toAuthViewType(authOption)

    /**
     * Validates the current field values
     */
    private fun validateFields(email: String,
                               password: String,
                               passwordConfirmation: String,
                               firstName: String?,
                               lastName: String?): Boolean = when {
        // The checks run in a fixed order, and only the first failure is reported to the view. For
        // example, an invalid email combined with mismatched passwords shows only the email error.
        !signUpInteractor.validateEmail(email) -> {
            notifyIncorrectEmail()
            false
        }
        // A null first name means the field is not part of this form, so validation is skipped.
        // Only a non-null value is checked, and a failure is reported as an empty first name.
        firstName != null && !signUpInteractor.validateFirstName(firstName) -> {
            notifyEmptyFirstName()
            false
        }
        // Null means the last name field is absent, so it is validated only when a value was
        // passed.
        lastName != null && !signUpInteractor.validateLastName(lastName) -> {
            notifyEmptyLastName()
            false
        }
        !signUpInteractor.validatePassword(password, passwordValidationRule) -> {
            notifyIncorrectPasswordFormat()
            false
        }
        !signUpInteractor.matchPasswords(password, passwordConfirmation) -> {
            notifyPasswordMismatch()
            false
        }
        else -> true
    }

    /**
     * Tracks an event for opening the privacy policy
     */
    private fun trackOpenPrivacyPolicyEvent(sourceScreen: String) {
        // The single parameter is keyed by the source screen resource id. A new array is built for
        // each event.
        val params = SparseArray<String>()
        params.put(SdkR.string.an_param_source_screen, sourceScreen)
        authenticationTrackerInteractor.trackClickOnConditionsLink(
                R.string.an_click_privacy_policy, params)
    }

    /**
     * Tracks an event for opening the terms and conditions
     */
    private fun trackOpenTermsOfServiceEvent(sourceScreen: String) {
        // The parameter is keyed the same way as the privacy policy event. Only the event name
        // differs.
        val params = SparseArray<String>()
        params.put(SdkR.string.an_param_source_screen, sourceScreen)
        authenticationTrackerInteractor.trackClickOnConditionsLink(
                R.string.an_click_terms_and_conditions, params)
    }

}
