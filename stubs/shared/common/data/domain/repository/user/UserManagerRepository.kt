// Stand-in for the maker's user/account library: keeps the signed-in user and the user's settings
// in SharedPreferences; the sign-in stand-in (GigyaSignInActivity) writes the signed-in user here.
package shared.common.data.domain.repository.user

import android.content.Context

open class UserManagerRepository(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    open fun isUserLogged(): Boolean = preferences.getString(KEY_USER, null) != null

    open fun getNewsstandId(): String = preferences.getString(KEY_NEWSSTAND_ID, "") ?: ""

    open fun getAutomaticallyDownloadIssues(): Boolean = preferences.getBoolean(KEY_AUTO_DOWNLOAD, false)

    open fun saveAutomaticallyDownloadIssues(automaticallyDownloadIssues: Boolean) {
        preferences.edit().putBoolean(KEY_AUTO_DOWNLOAD, automaticallyDownloadIssues).apply()
    }

    /** The signed-in user's choice for the email notification [type]; off until saved. */
    open fun getEmailNotification(type: String): Boolean = preferences.getBoolean(emailNotificationKey(type), false)

    open fun saveEmailNotification(type: String, enabled: Boolean) {
        preferences.edit().putBoolean(emailNotificationKey(type), enabled).apply()
    }

    private fun emailNotificationKey(type: String) = "email_notification_${preferences.getString(KEY_USER, null)}_$type"

    /** Called by the sign-in stand-in once a user has signed in. */
    fun saveSignedInUser(email: String) {
        preferences.edit().putString(KEY_USER, email).apply()
    }

    private companion object {
        const val PREFERENCES = "user_manager"
        const val KEY_USER = "signed_in_user"
        const val KEY_NEWSSTAND_ID = "newsstand_id"
        const val KEY_AUTO_DOWNLOAD = "automatically_download_issues"
    }
}
