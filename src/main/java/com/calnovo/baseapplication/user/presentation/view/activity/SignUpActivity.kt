/*
 * Sign-up form screen. It fills its texts from defaults plus overrides, then triggers the
 * presenter's publisher, extra-option and consent checks, and sends the typed fields to
 * SignUpPresenter on each Create tap. Answers arrive through SignUpContract: field errors go to
 * the matching input layouts, failures appear as snackbars, and success finishes with RESULT_OK.
 * Links in the legal text are rerouted to presenter actions, and each extra option starts the
 * Gigya sign-in.
 */
package com.calnovo.baseapplication.user.presentation.view.activity

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.binding.SignupFormBinding
import com.calnovo.baseapplication.signup.presenter.SignUpPresenter
import com.calnovo.baseapplication.user.di.UserComponent
import com.calnovo.baseapplication.user.presentation.view.contract.signup.SignUpContract
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaAuthListener
import com.creative.machine.R
import com.gigya.android.sdk.ui.GigyaSignInActivity
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import shared.core.ui.view.extension.hide
import shared.core.ui.view.extension.makeSnackbar
import shared.core.ui.view.extension.show

/**
 * The sign-up form: name, email, optional account id, password twice and the marketing consent.
 */
class SignUpActivity : AppCompatActivity(), SignUpContract {
    @Inject
    lateinit var presenter: SignUpPresenter

    @Inject
    lateinit var gigyaAuthListener: GigyaAuthListener

    private lateinit var binding: SignupFormBinding
    /**
     * Not cancelable, so the loading dialog stays until hideLoading is called; no cancel path
     * reaches the presenter.
     */
    private val progress by lazy { Dialog(this).apply { setContentView(android.widget.ProgressBar(context)); setCancelable(false) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SignupFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before presenter is read in the block below.
        UserComponent(this).inject(this)
        with(binding) {
            // The keys must match the keys of presenter.getTextsToOverride. Because the right-hand
            // map wins, an override for "title" replaces R.string.sign_up_title. Keys other than
            // the three defaults are ignored, since only these three are read.
            val texts = mapOf("title" to R.string.sign_up_title, "description" to R.string.sign_up_description,
                "button" to R.string.sign_up_button) + presenter.getTextsToOverride()
            signUpTitle.setText(texts.getValue("title"))
            signUpDescription.setText(texts.getValue("description"))
            createAccountButton.setText(texts.getValue("button"))
            firstNameTip.hint = getString(R.string.sign_up_first_name)
            lastNameTip.hint = getString(R.string.sign_up_last_name)
            emailTip.hint = getString(R.string.sign_up_email)
            accountIdTip.hint = getString(R.string.sign_up_account_id)
            passwordTip.hint = getString(R.string.sign_up_password)
            confirmPasswordTip.hint = getString(R.string.sign_up_confirm_password)
            closeButton.setOnClickListener { finish() }
            createAccountButton.setOnClickListener { signUp() }
        }
        // Runs last, after binding is set, because the contract callbacks these checks lead to
        // write into its views.
        presenter.checkExistsPublisherName()
        presenter.getSignUpExtraOptions()
        presenter.checkCurrentNewsstandRequiresExplicitConsent()
    }

    override fun onDestroy() {
        // Tells the presenter the screen is going away before the activity itself is torn down.
        presenter.onDestroy()
        super.onDestroy()
    }

    private fun signUp() = with(binding) {
        // Clears the previous attempt's errors. accountIdTip is not in the list because no
        // contract method puts an error on it.
        listOf(firstNameTip, lastNameTip, emailTip, passwordTip, confirmPasswordTip).forEach { it.error = null }
        // The fourth argument is the checkbox inverted: a ticked box sends false and an unticked
        // one sends true. A blank account id is sent as null, but blank names are passed through
        // as typed.
        presenter.signUpProcess(emailField.text.toString(), passwordField.text.toString(),
            confirmPasswordField.text.toString(), !optOutMarketingCheckbox.isChecked,
            accountIdField.text.toString().ifBlank { null }, firstNameField.text.toString(), lastNameField.text.toString())
    }

    /**
     * The publisher name fills the format argument of both resources. The true flag sends the
     * terms link to the publisher's terms and conditions.
     */
    override fun showPublisherLegalInformation(legalText: Int, optInText: Int) =
        showLegal(getString(legalText, presenter.getPublisherName()), getString(optInText, presenter.getPublisherName()), true)

    /**
     * The resources are read without format arguments, and the terms link opens the general terms
     * of service.
     */
    override fun showLegalInformation(legalText: Int, optInText: Int) =
        showLegal(getString(legalText), getString(optInText), false)

    /** The legal text's links (terms, privacy, cookies) open the matching page. */
    private fun showLegal(legalText: String, optInText: String, publisher: Boolean) {
        // Parsing the HTML turns the resource's anchors into URLSpans; copying into a
        // SpannableString makes the text mutable for the span swap below.
        val text = SpannableString(HtmlCompat.fromHtml(legalText, HtmlCompat.FROM_HTML_MODE_LEGACY))
        text.getSpans(0, text.length, URLSpan::class.java).forEach { link ->
            text.setSpan(object : ClickableSpan() {
                // The href picks the action. Any value other than "privacy" or "cookies" counts as
                // the terms link; for example, href="terms" opens the publisher terms when
                // publisher is true.
                override fun onClick(widget: View) = when (link.url) {
                    "privacy" -> presenter.openSignUpPrivacyPolicy(getSourceScreen())
                    "cookies" -> presenter.openSignUpCookies()
                    else -> if (publisher) presenter.openSignUpPublisherTermsAndConditions()
                    else presenter.openSignUpTermsOfService(getSourceScreen())
                }
            }, text.getSpanStart(link), text.getSpanEnd(link), 0)
            // Without removing it, the original URLSpan is also a ClickableSpan and would handle
            // the same tap by opening its own URL.
            text.removeSpan(link)
        }
        binding.termsOfServiceButton.text = text
        // LinkMovementMethod is what lets the TextView pass taps on to the ClickableSpans.
        binding.termsOfServiceButton.movementMethod = LinkMovementMethod.getInstance()
        binding.checkboxDescription.text = optInText
    }

    /** Each extra option (e.g. a social account) signs in through Gigya. */
    override fun addExtraSignUpOptions(authOptions: List<String>) {
        // Buttons are created in code, one per option, with the option string as the label's
        // format argument. Every button starts the same Gigya sign-in.
        binding.fragmentSignupFormExtraAuthOptionsRv.layoutManager = LinearLayoutManager(this)
        binding.fragmentSignupFormExtraAuthOptionsRv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = authOptions.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(Button(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = with(holder.itemView as Button) {
                text = getString(R.string.sign_up_continue_with, authOptions[position])
                setOnClickListener { gigyaAuthListener.signInGigya(getSourceScreen()) }
            }
        }
        // The list may have been hidden before by hideExtraSignUpOptions, so it is shown again
        // here.
        binding.fragmentSignupFormExtraAuthOptionsRv.show()
    }

    override fun hideExtraSignUpOptions() = binding.fragmentSignupFormExtraAuthOptionsRv.hide()

    /** With explicit consent the marketing box starts unticked: the user has to give consent. */
    override fun checkConsent(isExplicitConsentRequired: Boolean) {
        binding.optOutMarketingCheckbox.isChecked = !isExplicitConsentRequired
    }

    override fun onAuthenticationFailed(code: String?, message: String?) =
        showMessage(getString(R.string.authentication_failed, code, message))

    override fun onNetworkError() = showMessage(getString(R.string.sign_up_network_error))

    override fun onUnexpectedError() = showMessage(getString(R.string.sign_up_unexpected_error))

    private fun showMessage(message: String) {
        makeSnackbar(message, Snackbar.LENGTH_LONG, 3)?.show()
    }

    override fun onSuccess() {
        // The activity that started this screen for a result receives RESULT_OK once the account
        // exists.
        setResult(RESULT_OK)
        finish()
    }

    override fun incorrectEmail() {
        binding.emailTip.error = getString(R.string.sign_up_incorrect_email)
    }

    override fun firstNameEmpty() {
        binding.firstNameTip.error = getString(R.string.sign_up_empty_first_name)
    }

    override fun lastNameEmpty() {
        binding.lastNameTip.error = getString(R.string.sign_up_empty_last_name)
    }

    override fun incorrectPasswordFormat() {
        binding.passwordTip.error = getString(R.string.sign_up_incorrect_password)
    }

    override fun passwordsMismatch() {
        binding.confirmPasswordTip.error = getString(R.string.sign_up_passwords_mismatch)
    }

    override fun showLoading() = progress.show()

    override fun hideLoading() = progress.dismiss()

    override fun getSourceScreen(): String =
        intent.getStringExtra(GigyaSignInActivity.EXTRA_SOURCE_SCREEN) ?: getString(R.string.an_value_source_screen_sign_up)
}
