package com.calnovo.baseapplication.payment.contract.model

/**
 * The user's saved payment method: a card (provider, holder, last four digits) or PayPal (email),
 * with the billing address.
 */
data class CreditCardProfile(
    val id: Long,
    val provider: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val last4: String? = null,
    val emailPaypal: String? = null,
    val address: String? = null,
    val city: String? = null,
    val provinceCode: String? = null,
    val countryCode: String? = null,
    val postalCode: String? = null
)
