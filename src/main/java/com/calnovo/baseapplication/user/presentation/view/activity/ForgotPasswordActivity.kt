/*
 * Screen that asks for a password reset. It shows the default or overridden texts and passes the
 * typed email to ForgotPasswordContract on each tap. It shows the presenter's answer as a field
 * error, a snackbar, a loading dialog, or a success dialog that closes the screen. The presenter
 * is injected in onCreate before any of its methods are called.
 */
package com.calnovo.baseapplication.user.presentation.view.activity

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.calnovo.baseapplication.binding.FragmentForgotPasswordBinding
import com.calnovo.baseapplication.user.di.UserComponent
import com.calnovo.baseapplication.user.domain.PasswordOverrideKey
import com.calnovo.baseapplication.user.presentation.contract.forgotpassword.ForgotPasswordContract
import com.calnovo.baseapplication.user.presentation.contract.forgotpassword.ForgotPasswordView
import com.creative.machine.R
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import shared.core.ui.view.extension.makeSnackbar

/**
 * The forgot-password form: an email to send the password reset to.
 */
class ForgotPasswordActivity : AppCompatActivity(), ForgotPasswordView {
    @Inject
    lateinit var presenter: ForgotPasswordContract

    private lateinit var binding: FragmentForgotPasswordBinding
    /**
     * Built on the first showLoading call. Dialog is cancelable by default, so a cancel from back
     * or an outside touch tells the presenter through onLoadingCancelled.
     */
    private val progress by lazy {
        Dialog(this).apply {
            setContentView(ProgressBar(context))
            setOnCancelListener { presenter.onLoadingCancelled() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before the next statement reads presenter, otherwise the lateinit property
        // throws.
        UserComponent(this).inject(this)
        // Defaults go first and overrides are added with plus, where right-hand entries replace
        // equal keys. For example, a TITLE override replaces R.string.forgot_password_title while
        // DESCRIPTION keeps its default. getValue below cannot miss, because each of the three
        // keys has a default.
        val texts = mapOf(PasswordOverrideKey.TITLE to R.string.forgot_password_title,
            PasswordOverrideKey.DESCRIPTION to R.string.forgot_password_description,
            PasswordOverrideKey.BUTTON to R.string.forgot_password_button) + presenter.getTextsToOverride()
        binding.forgotPasswordTitle.setText(texts.getValue(PasswordOverrideKey.TITLE))
        binding.forgotPasswordDescription.setText(texts.getValue(PasswordOverrideKey.DESCRIPTION))
        binding.sendButton.setText(texts.getValue(PasswordOverrideKey.BUTTON))
        binding.emailTip.hint = getString(R.string.sign_up_email)
        binding.backButton.setOnClickListener { finish() }
        binding.sendButton.setOnClickListener {
            // Clears the last error so it does not remain once the presenter accepts the corrected
            // email.
            binding.emailTip.error = null
            presenter.forgotPasswordProcess(binding.emailField.text.toString())
        }
    }

    override fun incorrectEmail() {
        binding.emailTip.error = getString(R.string.sign_up_incorrect_email)
    }

    override fun onAuthenticationFailed(code: String, message: String) =
        showMessage(getString(R.string.authentication_failed, code, message))

    override fun onNetworkError() = showMessage(getString(R.string.sign_up_network_error))

    override fun onUnexpectedError() = showMessage(getString(R.string.sign_up_unexpected_error))

    private fun showMessage(message: String) {
        // Nothing is shown when makeSnackbar returns null.
        makeSnackbar(message, Snackbar.LENGTH_LONG, 3)?.show()
    }

    override fun onSuccess() {
        // The message comes from the presenter, so a publisher override can replace it; tapping OK
        // closes the screen.
        AlertDialog.Builder(this).setMessage(presenter.forgotPasswordSuccessMessage())
            .setPositiveButton(android.R.string.ok) { _, _ -> finish() }.show()
    }

    override fun showLoading() = progress.show()

    override fun hideLoading() = progress.dismiss()
}
