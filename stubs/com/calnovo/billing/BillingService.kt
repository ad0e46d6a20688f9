// Stand-in for the billing service (payment profiles and auto-renewable subscriptions): keeps the
// payment profile the user saves in the app's preferences; it reports no auto-renewable
// subscription unless a caller adds one.
package com.calnovo.billing

import android.content.Context
import com.calnovo.baseapplication.payment.contract.model.CreditCardProfile

open class BillingService(context: Context) {
    private val store = context.getSharedPreferences("billing_stand_in", Context.MODE_PRIVATE)

    open fun getPaymentProfile(): CreditCardProfile? {
        if (!store.contains("id")) return null
        fun text(key: String) = store.getString(key, null)
        return CreditCardProfile(
            store.getLong("id", -1L), text("provider") ?: "", text("firstName"), text("lastName"), text("last4"),
            text("emailPaypal"), text("address"), text("city"), text("provinceCode"), text("countryCode"),
            text("postalCode")
        )
    }

    /** Saves the profile under a new id (replacing any earlier one) and returns it. */
    open fun savePaymentProfile(profile: CreditCardProfile): CreditCardProfile {
        val saved = profile.copy(id = store.getLong("lastId", 0L) + 1)
        store.edit().putLong("lastId", saved.id).putLong("id", saved.id)
            .putString("provider", saved.provider).putString("firstName", saved.firstName)
            .putString("lastName", saved.lastName).putString("last4", saved.last4)
            .putString("emailPaypal", saved.emailPaypal).putString("address", saved.address)
            .putString("city", saved.city).putString("provinceCode", saved.provinceCode)
            .putString("countryCode", saved.countryCode).putString("postalCode", saved.postalCode)
            .apply()
        return saved
    }

    open fun deletePaymentProfile(id: Long) {
        require(store.getLong("id", -1L) == id) { "No payment profile $id" }
        val editor = store.edit()
        PROFILE_KEYS.forEach { editor.remove(it) }
        editor.apply()
    }

    open fun getAutoRenewableSubscriptions(): Set<String> =
        store.getStringSet("autoRenewable", emptySet())!!.toSet()

    fun addAutoRenewableSubscription(productId: String) {
        store.edit().putStringSet("autoRenewable", getAutoRenewableSubscriptions() + productId).apply()
    }

    private companion object {
        val PROFILE_KEYS = listOf(
            "id", "provider", "firstName", "lastName", "last4", "emailPaypal", "address", "city", "provinceCode",
            "countryCode", "postalCode"
        )
    }
}
