/*
 * Builds the form in code on top of the inflated binding: texts and hints, a PayPal email field
 * added at runtime, country and province spinners, and a save button appended to the footer. The
 * radio buttons switch between the card and PayPal containers through selectCard. save validates
 * whichever form is active, copies the billing fields onto a single CreditCardProfile, and passes
 * it to the billing service taken from the application component.
 */
package com.calnovo.baseapplication.purchases.presentation.activity

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import com.calnovo.baseapplication.base.di.application.HasApplicationComponent
import com.calnovo.baseapplication.binding.ActivityAddPaymentMethodBinding
import com.calnovo.baseapplication.payment.contract.model.CreditCardProfile
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.creative.machine.R
import shared.core.ui.view.extension.hide
import shared.core.ui.view.extension.show

/**
 * The add-payment screen that the payment summary opens for request 1003: a card or a PayPal
 * account with the billing address. Save stores the profile in the billing service and returns
 * RESULT_OK.
 */
class AddPaymentMethodActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAddPaymentMethodBinding

    /**
     * Not part of the layout; onCreate creates it and adds it to the PayPal form root, so it
     * exists only after onCreate.
     */
    private lateinit var paypalEmail: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddPaymentMethodBinding.inflate(layoutInflater)
        setContentView(binding.root)
        findViewById<CalnovoToolbar>(R.id.toolbar).apply {
            setActivity(this@AddPaymentMethodActivity)
            setDisplayHomeAsUp(true)
            title = getString(R.string.add_payment_method_title)
        }
        // The progress bar starts hidden and nothing in this screen shows it again.
        hide(binding.progressBar)
        paypalEmail = EditText(this).apply { hint = getString(R.string.payment_summary_email_address) }
        binding.paypalFormViewId.root.addView(paypalEmail)
        binding.radioCards.text = getString(R.string.add_payment_method_card)
        binding.radioPaypal.text = getString(R.string.payment_info_paypal)
        binding.tvBillingTitle.text = getString(R.string.add_payment_method_billing)
        with(binding.cardFormViewId) {
            cardFirstNameTip.hint = getString(R.string.add_payment_method_first_name)
            lastNameTip.hint = getString(R.string.add_payment_method_last_name)
            cardNumberTip.hint = getString(R.string.payment_summary_card_number)
        }
        binding.radioCards.setOnClickListener { selectCard(true) }
        binding.radioPaypal.setOnClickListener { selectCard(false) }
        // Starts with the card form shown and the PayPal form hidden, before any click.
        selectCard(true)
        with(binding.billingInfoFormViewId) {
            addressTip.hint = getString(R.string.add_payment_method_address)
            cityTip.hint = getString(R.string.add_payment_method_city)
            zipPostCodeTip.hint = getString(R.string.add_payment_method_postal_code)
            // Each spinner is filled from a string-array resource, using the platform's simple
            // spinner row layout.
            fill(spCountry, R.array.add_payment_method_countries)
            fill(spProvince, R.array.add_payment_method_provinces)
        }
        binding.paymentInfoFooter.addView(Button(this).apply {
            text = getString(R.string.add_payment_method_save)
            setOnClickListener { save() }
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun fill(spinner: Spinner, items: Int) {
        spinner.adapter = ArrayAdapter.createFromResource(this, items, android.R.layout.simple_spinner_item)
    }

    /**
     * Keeps the two radio buttons exclusive by setting both by hand and shows only the matching
     * container; save reads radioCards.isChecked to choose which form to read.
     */
    private fun selectCard(card: Boolean) {
        binding.radioCards.isChecked = card
        binding.radioPaypal.isChecked = !card
        if (card) show(binding.cardFormContainer) else hide(binding.cardFormContainer)
        if (card) hide(binding.paypalFormContainer) else show(binding.paypalFormContainer)
    }

    private fun save() {
        val invalid = getString(R.string.add_payment_method_invalid)
        val profile = if (binding.radioCards.isChecked) {
            val card = binding.cardFormViewId
            // Keeps digits only, so "4111 1111-1111" becomes "411111111111", 12 digits, and passes
            // the check; fewer than 12 sets the error and returns with the screen still open.
            val number = card.cardNumberField.text.toString().filter(Char::isDigit)
            if (number.length < 12) {
                card.cardNumberTip.error = invalid
                return
            }
            // The provider comes from the first digit alone: 5 gives "Mastercard", and a 6 falls
            // through to the generic "Card".
            val provider = when (number[0]) {
                '4' -> "Visa"
                '5' -> "Mastercard"
                '3' -> "American Express"
                else -> "Card"
            }
            // Only the last four digits are stored in the profile, and the id is 0.
            CreditCardProfile(0L, provider, card.cardFirstNameField.text.toString(),
                card.cardLastNameField.text.toString(), number.takeLast(4))
        } else {
            val email = paypalEmail.text.toString().trim()
            // The only check is that the text contains an '@', so "a@" passes and an empty field
            // fails.
            if ('@' !in email) {
                paypalEmail.error = invalid
                return
            }
            CreditCardProfile(0L, "PayPal", emailPaypal = email)
        }
        // The billing address is read for both branches and copied onto the profile, so card and
        // PayPal profiles both carry it.
        with(binding.billingInfoFormViewId) {
            (application as HasApplicationComponent).applicationComponent.billingService().savePaymentProfile(
                profile.copy(address = addressField.text.toString(), city = cityField.text.toString(),
                    provinceCode = spProvince.selectedItem as String, countryCode = spCountry.selectedItem as String,
                    postalCode = zipPostCodeField.text.toString())
            )
        }
        // Reached only after the profile is handed to the billing service; a validation failure
        // returns earlier and sets no result.
        setResult(RESULT_OK)
        finish()
    }
}
