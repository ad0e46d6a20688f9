package com.calnovo.baseapplication.profile.presenter

import android.util.Log
import com.creative.machine.R
import com.calnovo.baseapplication.user.domain.PasswordOverrideKey
import com.calnovo.baseapplication.user.domain.interactor.ForgotPasswordInteractor
import com.calnovo.baseapplication.user.presentation.contract.forgotpassword.ForgotPasswordContract
import com.calnovo.baseapplication.user.presentation.contract.forgotpassword.ForgotPasswordView
import com.calnovo.core.domain.exception.CalnovoErrorType.ApiError
import com.calnovo.core.domain.exception.CalnovoErrorType.NetworkError
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.services.model.exception.GigyaException
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers
import core.common.presentation.coroutines.runner.CoroutineTaskRunner
import java.io.IOException

/**
 * This class handles the forgot password default UI
 *
 * Handles alert messages, success and progress bar
 *
 */
class ForgotPasswordPresenterImpl(
    private val viewContract: ForgotPasswordView,
    private val forgotPasswordInteractor: ForgotPasswordInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : CoroutineTaskRunner(), ForgotPasswordContract {

    /**
     * Validates the email
     *
     * @param email - email to forgot password process
     * @return validation result
     */
    private fun validateFields(email: String): Boolean {
        // An invalid email stops the process before any loading indicator or request, and the view
        // is told through incorrectEmail.
        if (!forgotPasswordInteractor.validateEmail(email)) {
            notifyIncorrectEmail()
            return false
        }
        return true
    }

    /**
     * Notify wrong entry of email
     */
    private fun notifyIncorrectEmail() = viewContract.incorrectEmail()

    /**
     * Notifies when authentication failed
     */
    private fun notifyAuthenticationFailedError(internalCode: String, message: String) =
        viewContract.onAuthenticationFailed(internalCode, message)

    private fun notifyNetworkError() {
        viewContract.onNetworkError()
    }

    private fun notifyUnexpectedError() {
        viewContract.onUnexpectedError()
    }

    /**
     * Concludes the forgot password process successfully
     */
    private fun handleSuccess() = viewContract.onSuccess()

    /**
     * Section to handle CalnovoExceptions
     *
     * Handles ApiError and NetworkError, anything else is unexpected
     */
    private fun handleCalnovoException(throwable: CalnovoException) {
        // Only ApiError and NetworkError get a specific message; any other CalnovoException is shown
        // as unexpected.
        when (throwable) {
            is ApiError -> {
                // Null code or message from the error are passed on as empty strings, so the view
                // always receives non-null values.
                try {
                    notifyAuthenticationFailedError(
                        throwable.internal_code ?: "",
                        throwable.errorMessage ?: ""
                    )
                } catch (error: IOException) {
                    // An IOException thrown while notifying the view is logged and turned into the
                    // unexpected error path rather than propagated.
                    Log.e(ForgotPasswordLogTags.TAG, "onError: ${error.message}", error)
                    notifyUnexpectedError()
                }
            }
            is NetworkError -> notifyNetworkError()
            else -> notifyUnexpectedError()
        }
    }

    /**
     * Shows default loading progress bar View
     */
    private fun showProgress() {
        viewContract.showLoading()
    }

    /**
     * Hides default loading progress bar View
     */
    private fun hideProgress() {
        viewContract.hideLoading()
    }

    /**
     * Process to setup forgot password default UI consisting on validate email, show loading animation and
     * request the password reset
     */
    override fun forgotPasswordProcess(email: String) {
        // Progress is shown only after validation passes, so a rejected email never displays a
        // loading indicator.
        if (validateFields(email)) {
            showProgress()
            // On success the view is told before loading is hidden. On error loading is hidden
            // first, then exactly one error callback is chosen by the exception type.
            runTask(
                { forgotPasswordInteractor.forgotPassword(email) },
                onSuccess = {
                    handleSuccess()
                    hideProgress()
                },
                onError = { error ->
                    hideProgress()
                    when (error) {
                        is CalnovoException -> handleCalnovoException(error)
                        is GigyaException -> notifyAuthenticationFailedError(
                            error.internalCode, error.localizedMessage ?: ""
                        )
                        else -> notifyUnexpectedError()
                    }
                },
                coroutineDispatchers = coroutineDispatchers
            )
        }
    }

    /**
     * Method to get password success message configuration
     *
     * @return success message string resource
     */
    override fun forgotPasswordSuccessMessage(): Int =
        forgotPasswordInteractor.overridePasswordSuccessMessage() ?: R.string.password_reset_message

    /**
     * Method to get forgot password texts overriding configuration
     *
     * @return forgot password texts overriding
     */
    override fun getTextsToOverride(): Map<PasswordOverrideKey, Int> = forgotPasswordInteractor.overrideTexts()

    /**
     * Cancelling hides the loading indicator and then calls onDestroy, so the running request's
     * callbacks are expected not to reach the view afterwards.
     */
    override fun onLoadingCancelled() {
        hideProgress()
        onDestroy()
    }
}
