/*
 * Shows the user's saved payment profile, either PayPal or credit card, with its billing address,
 * and lets the user add, edit or delete it through the injected presenter. onCreate injects the
 * presenter, inflates the layout, wires the buttons and requests the profile. The presenter
 * answers through the view callbacks, which switch among the progress bar, summary, add-method
 * prompt and error view. The loaded profile's id and type are kept in fields that deletion, retry
 * and navigation read when clicked. The result returned on back or home depends on whether the
 * edit screen last reported success.
 */
package com.calnovo.baseapplication.purchases.presentation.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import com.creative.machine.R
import com.google.android.material.snackbar.Snackbar
import com.calnovo.baseapplication.base.presentation.activity.BaseActivity
import com.calnovo.baseapplication.binding.PaymentSummaryActivityBinding
import com.calnovo.baseapplication.common.presentation.extension.maskEmail
import com.calnovo.baseapplication.di.component.PaymentSummaryComponent
import com.calnovo.baseapplication.di.module.PaymentSummaryModule
import com.calnovo.baseapplication.payment.contract.PaymentSummaryPresenter
import com.calnovo.baseapplication.payment.contract.PaymentSummaryView
import com.calnovo.baseapplication.payment.contract.model.CreditCardProfile
import com.calnovo.core.presentation.view.CalnovoToolbar
import shared.common.analytics.tracking.core.AnalyticsTracker
import shared.core.ui.view.extension.hide
import shared.core.ui.view.extension.makeSnackbar
import shared.core.ui.view.extension.show

import javax.inject.Inject

class PaymentSummaryActivity : BaseActivity(), PaymentSummaryView {

    @Inject
    override lateinit var presenter: PaymentSummaryPresenter

    private lateinit var toolbar: CalnovoToolbar

    private lateinit var binding: PaymentSummaryActivityBinding

    /**
     * -1 means no profile is loaded; it is set from a received profile and reset after deletion.
     */
    var userPaymentProfileId: Long = -1L

    /**
     * Holds an analytics string resource chosen from the provider, not the provider itself; it
     * stays empty until a profile arrives and again after deletion.
     */
    var userPaymentProfileType = ""

    private var sourceScreen = ""

    /**
     * Only onActivityResult changes this, so it reflects just the most recent return from the edit
     * screen.
     */
    private var isPaymentUpdated = false

    /**
     * Used only as a guard before showing the delete-error snackbar.
     */
    private var rootView: View? = null

    /**
     * Built on first show and reused after that; OK only dismisses it.
     */
    private val renewableSubscriptionsDialog: AlertDialog by lazy {
        AlertDialog
            .Builder(this)
            .setMessage(getString(R.string.payment_summary_auto_renewable_subscription, getString(R.string.application_name)))
            .setPositiveButton(getString(android.R.string.ok)) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    /**
     * The confirm handler reads the id and type when tapped, so it always deletes the profile
     * currently shown.
     */
    private val deletionDialog: AlertDialog by lazy {
        AlertDialog
            .Builder(this)
            .setMessage(getString(R.string.payment_summary_delete))
            .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                presenter.deletePaymentMethod(userPaymentProfileId, userPaymentProfileType)
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    /**
     * Must run before the activity finishes, because a result set after finishing is not delivered
     * to the caller.
     */
    private fun returnIfPaymentUpdated() {
        if (isPaymentUpdated) {
            setResult(RESULT_OK)
        } else {
            setResult(RESULT_CANCELED)
        }
    }

    /**
     * Only request 1003 with RESULT_OK reloads the profile and marks it updated. Any other result
     * clears the flag, so a successful edit followed by a cancelled one returns RESULT_CANCELED.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 1003 && resultCode == RESULT_OK -> {
                presenter.fetchUserPaymentProfile()
                isPaymentUpdated = true
            }
            else -> isPaymentUpdated = false
        }
    }

    override fun onBackPressed() {
        returnIfPaymentUpdated()
        super.onBackPressed()
    }

    /**
     * Both delete failures show an indefinite snackbar whose retry repeats the deletion.
     */
    override fun onDeletePaymentMethodNetworkError() {
        showDeletePaymentSnackbarWithMessage(getString(R.string.network_error))
    }

    override fun onDeletePaymentMethodUnexpectedError() {
        showDeletePaymentSnackbarWithMessage(getString(R.string.unexpected_error))
    }

    /**
     * Load failures of either kind share one error view, and its button fetches the profile again.
     */
    override fun onUnexpectedError() = showErrorView()

    override fun onNetworkError() = showErrorView()

    /**
     * Clearing the id and type means a later add starts with an empty payment type.
     */
    override fun onPaymentMethodDeleted() {
        userPaymentProfileId = -1L
        userPaymentProfileType = ""
        hide(binding.paymentSummaryViewId.paymentSummaryRoot)
        show(binding.paymentMethodCallToActionId.paymentMethodCallToActionRoot)
    }

    /**
     * With a null profile the prompt and error view are still hidden, but no fields are filled.
     * The summary's visibility stays as hideLoading left it.
     */
    override fun onPaymentProfileReceived(paymentProfile: CreditCardProfile?) {
        hide(binding.paymentMethodCallToActionId.paymentMethodCallToActionRoot)
        hide(binding.errorViewId.errorView)

        paymentProfile?.let {
            userPaymentProfileId = paymentProfile.id
            when {
                // The match ignores case, so "paypal" takes this branch. Any other provider,
                // including an empty one, is shown as a card.
                it.provider.equals("PayPal", true) -> {
                    userPaymentProfileType = getString(R.string.an_value_payment_method_type_paypal)
                    setupPaypalFields(paymentProfile)
                }
                else -> {
                    userPaymentProfileType = getString(R.string.an_value_payment_method_type_creditcard)
                    setupCreditCardFields(paymentProfile)
                }
            }
            // Billing fields are filled for both kinds of profile.
            setupBillingInfoFields(paymentProfile)
        }
    }

    /**
     * Home leaves the screen as back does, with the result set first.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Injection must come before any presenter call, and the toolbar can only be found after
     * setContentView. sourceScreen is read after the listeners are set, which works because each
     * click reads the field when it happens.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootView = findViewById(android.R.id.content)
        setupComponent()
        binding = PaymentSummaryActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setToolbar()
        setListeners()
        presenter.fetchUserPaymentProfile()
        trackScreen()

        // The fallback to an empty string covers a null returned by getStringExtra.
        if (intent.hasExtra("EXTRA_PARAM_PAYMENT_SOURCE_SCREEN")) {
            sourceScreen = intent.getStringExtra("EXTRA_PARAM_PAYMENT_SOURCE_SCREEN") ?: ""
        }
    }

    /**
     * Only the progress bar is left visible, and every content view is hidden.
     */
    override fun showLoading(visibility: Boolean) {
        show(binding.progressBar)
        hide(binding.paymentMethodCallToActionId.paymentMethodCallToActionRoot)
        hide(binding.paymentSummaryViewId.paymentSummaryRoot)
        hide(binding.errorViewId.errorView)
    }

    /**
     * Reveals the summary but leaves the prompt and error view as they were.
     * onPaymentProfileReceived then hides both.
     */
    override fun hideLoading() {
        hide(binding.progressBar)
        show(binding.paymentSummaryViewId.paymentSummaryRoot)
    }

    /**
     * Shown when no payment method exists, replacing the summary.
     */
    override fun showPaymentMethodCallToAction() {
        hide(binding.progressBar)
        hide(binding.paymentSummaryViewId.paymentSummaryRoot)
        show(binding.paymentMethodCallToActionId.paymentMethodCallToActionRoot)
    }

    /**
     * The delete button never opens this directly; it only asks the presenter to check for
     * auto-renewing subscriptions, and the presenter opens one of these two dialogs.
     */
    override fun showDeleteConfirmationDialog() = deletionDialog.show()

    override fun showAutoRenewableSubscriptionAlert() = renewableSubscriptionsDialog.show()

    /**
     * PayPal profiles use one row, so the card-number row is hidden. A null email leaves whatever
     * text the row already had.
     */
    private fun setupPaypalFields(paymentProfile: CreditCardProfile) {
        with(binding.paymentSummaryViewId.paymentInformationViewId) {
            hide(secondRow)
            tvPaymentMethod.text = getString(R.string.payment_info_paypal)
            tvFirstRowLabel.text = getString(R.string.payment_summary_email_address)

            paymentProfile.emailPaypal?.let {
                tvFirstRowItem.text = it.maskEmail()
            }
        }
    }

    private fun setupBillingInfoFields(paymentProfile: CreditCardProfile) {
        with(binding.paymentSummaryViewId.paymentInformationViewId) {
            tvAddress.text = paymentProfile.address
            tvCity.text = paymentProfile.city
            tvState.text = paymentProfile.provinceCode
            tvCountry.text = paymentProfile.countryCode
        }
    }

    /**
     * Unhides the second row that the PayPal layout may have hidden, so switching between profile
     * kinds shows the right rows.
     */
    private fun setupCreditCardFields(paymentProfile: CreditCardProfile) {
        with(binding.paymentSummaryViewId.paymentInformationViewId) {
            show(secondRow)
            tvPaymentMethod?.text = getString(R.string.payment_summary_credit_card, paymentProfile.provider)
            tvFirstRowLabel?.text = getString(R.string.payment_summary_card_holder)
            tvFirstRowItem.text = paymentProfile.firstName + " " + paymentProfile.lastName
            tvSecondRowLabel.text = getString(R.string.payment_summary_card_number)
            // "0000" as last digits gets the fully masked card text
            when ("0000" == paymentProfile.last4) {
                true -> tvSecondRowItem?.text = getString(R.string.payment_summary_credit_all_card_mask)
                else -> tvSecondRowItem?.text = getString(R.string.payment_summary_credit_card_mask, paymentProfile.last4)
            }
        }
    }

    /**
     * inject fills the presenter field. The module receives this activity, which serves as the
     * presenter's view.
     */
    private fun setupComponent() {
        PaymentSummaryComponent.builder()
            .applicationComponent(applicationComponent)
            .activityModule(activityModule)
            .paymentSummaryModule(PaymentSummaryModule(this))
            .build()
            .inject(this)
    }

    private fun setToolbar() {
        toolbar = findViewById(R.id.toolbar)
        toolbar.setActivity(this)
        toolbar.setDisplayHomeAsUp(true)
        toolbar.setDisplayShowHomeEnabled(true)
        toolbar.title = getString(R.string.payment_info_title)
    }

    /**
     * Add and edit both open the update screen with the current type; for add, that type is empty.
     * Add and delete also send analytics, but edit does not.
     */
    private fun setListeners() {
        binding.paymentMethodCallToActionId.addPaymentButton.setOnClickListener {
            presenter.navigateToUpdatePaymentInfo("ActionAddPaymentMethod", sourceScreen, userPaymentProfileType)
            presenter.trackClickPaymentMethod("ClickAddPaymentMethod", sourceScreen)
        }
        binding.paymentSummaryViewId.btnUpdate.setOnClickListener {
            presenter.navigateToUpdatePaymentInfo("ActionEditPaymentMethod", sourceScreen, userPaymentProfileType)
        }
        binding.paymentSummaryViewId.btnDelete.setOnClickListener {
            presenter.fetchAutoRenewableSubscriptions()
            presenter.trackClickPaymentMethod("ClickDeletePaymentMethod", sourceScreen, userPaymentProfileType)
        }
        binding.errorViewId.emptyStateViewCtaB.setOnClickListener { presenter.fetchUserPaymentProfile() }
    }

    private fun showErrorView() {
        hide(binding.paymentMethodCallToActionId.paymentMethodCallToActionRoot)
        hide(binding.paymentSummaryViewId.paymentSummaryRoot)
        show(binding.errorViewId.errorView)
    }

    /**
     * makeSnackbar may return null, which skips the snackbar. The indefinite length keeps the
     * retry visible until the user acts or it is replaced.
     */
    private fun showDeletePaymentSnackbarWithMessage(message: String) {
        rootView?.let {
            val snackbar = makeSnackbar(message, Snackbar.LENGTH_INDEFINITE, resources.getInteger(R.integer.snackbar_max_lines))
            snackbar?.setAction(getString(R.string.retry)) { presenter.deletePaymentMethod(userPaymentProfileId, userPaymentProfileType) }
            snackbar?.show()
        }
    }

    /**
     * Records the page view from two string resources, whatever arguments are passed.
     */
    fun trackScreen(vararg params: String) {
        AnalyticsTracker.trackPage(getString(R.string.an_more), getString(R.string.an_payment_info))
    }
}
