// Stand-in for the Gigya accounts service (sign-in service): keeps the accounts in memory, signs
// a new account in, refuses a taken email and a password reset for an unknown one as Gigya does.
package com.calnovo.services.gigya

import com.calnovo.services.model.exception.GigyaException

class GigyaAccounts {
    class Account(
        val email: String,
        val password: String,
        val firstName: String?,
        val lastName: String?,
        val accountId: String?,
        val optOutMarketing: Boolean
    )

    private val accounts = mutableMapOf<String, Account>()

    @Volatile
    var signedIn: Account? = null
        private set

    @Synchronized
    fun register(account: Account): Account {
        val key = account.email.lowercase()
        if (key in accounts) {
            throw GigyaException(400009, 400003, "400003", "Email already exists")
        }
        accounts[key] = account
        signedIn = account
        return account
    }

    @Synchronized
    fun resetPassword(email: String) {
        if (email.lowercase() !in accounts) {
            throw GigyaException(403047, null, "403047", "Login identifier does not exist")
        }
    }
}
