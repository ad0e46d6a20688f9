/*
 * Starts other screens from one activity. All web pages go through one helper that shows the
 * address in a toast when no app can open it. Sign-in and sign-up go to GigyaSignInActivity with
 * the source screen attached and return a result under fixed or caller-chosen request codes. The
 * contact-us paths build their addresses and mail fields from string resources.
 */
package com.calnovo.baseapplication.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesActivity
import com.calnovo.baseapplication.user.presentation.view.settings.SyncLibraryActivity
import com.gigya.android.sdk.ui.GigyaSignInActivity

/**
 * Opens the app's other screens from [activity]: web pages by ACTION_VIEW, mail by ACTION_SENDTO,
 * sign-in (the Gigya stand-in) for a result.
 */
class AppNavigator(private val activity: Activity) {

    fun navigateToTermsOfService(title: Int, url: String) = openWebPage(url)

    fun navigateToPrivacyPolicy(title: Int, url: String) = openWebPage(url)

    /**
     * These resource-id variants resolve the address string before opening it.
     */
    fun navigateToCookiesPolicy(title: Int, url: Int) = openWebPage(activity.getString(url))

    fun navigateToCCPA(title: Int, url: Int) = openWebPage(activity.getString(url))

    fun navigateToDoNotSellMyData(title: Int, url: Int) = openWebPage(activity.getString(url))

    fun navigateToExternalUrl(title: Int, url: Int) = openWebPage(activity.getString(url))

    /** Opens the contact-us page with [queryParams] appended as its query. */
    fun navigateToContactUsUrl(title: Int, url: Int, queryParams: Map<String, String>) {
        // Uri.Builder encodes and appends each pair in the map's iteration order: with a=1 and b=2
        // the page opens with a=1&b=2 added to its query.
        val uri = Uri.parse(activity.getString(url)).buildUpon()
        queryParams.forEach { (key, value) -> uri.appendQueryParameter(key, value) }
        openWebPage(uri.build().toString())
    }

    /** Opens a mail app (through a chooser titled [chooserTitle]) with [body] to [email]. */
    fun navigateToContactUsEmail(email: Int, chooserTitle: Int, subject: Int, errorMessage: Int, body: String) {
        // The bare mailto: URI narrows the chooser to mail apps; the recipient goes in EXTRA_EMAIL
        // as a one-item array.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(activity.getString(email)))
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(subject))
            .putExtra(Intent.EXTRA_TEXT, body)
        try {
            activity.startActivity(Intent.createChooser(intent, activity.getString(chooserTitle)))
        } catch (e: ActivityNotFoundException) {
            // With no mail app, the user sees the errorMessage resource instead.
            Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show()
        }
    }

    fun navigateToThirdPartyLibraries() {
        activity.startActivity(Intent(activity, ThirdPartyLibrariesActivity::class.java))
    }

    /**
     * The caller picks the request code; the title reaches the sign-in screen as an extra.
     */
    fun navigateToSignInForResult(title: String, sourceScreen: String, requestCode: Int) {
        activity.startActivityForResult(
            signInIntent(sourceScreen).putExtra(GigyaSignInActivity.EXTRA_TITLE, title), requestCode
        )
    }

    fun navigateToGigyaSignInFormForResult(sourceScreen: String) {
        // The result comes back to the activity's onActivityResult with
        // GIGYA_SIGN_IN_REQUEST_CODE.
        activity.startActivityForResult(signInIntent(sourceScreen), GIGYA_SIGN_IN_REQUEST_CODE)
    }

    fun navigateToGigyaSignUpForResult(sourceScreen: String, signUp: Boolean) {
        // The signUp flag travels as an extra, and the result comes back with
        // GIGYA_SIGN_UP_REQUEST_CODE.
        activity.startActivityForResult(
            signInIntent(sourceScreen).putExtra(GigyaSignInActivity.EXTRA_SIGN_UP, signUp), GIGYA_SIGN_UP_REQUEST_CODE
        )
    }

    fun navigateToSyncLibrary() {
        activity.startActivity(Intent(activity, SyncLibraryActivity::class.java))
    }

    /** Opens the home screen on its library tab, for a result with [requestCode]. */
    fun navigateToHomeAndSelectLibraryTab(requestCode: Int) {
        // The read menu item's id goes under TAB_MENU_ID_EXTRA as the tab for the home screen to
        // select.
        val intent = Intent(activity, HomeActivity::class.java)
            .putExtra("TAB_MENU_ID_EXTRA", com.calnovo.sdk.R.id.menu_read)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Shared by the three sign-in paths, so each one carries the source screen.
     */
    private fun signInIntent(sourceScreen: String) =
        Intent(activity, GigyaSignInActivity::class.java).putExtra(GigyaSignInActivity.EXTRA_SOURCE_SCREEN, sourceScreen)

    private fun openWebPage(url: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // When no app can open the address, its text is shown in a long toast instead.
            Toast.makeText(activity, url, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        /**
         * Fixed request codes that tell sign-in and sign-up results apart in onActivityResult.
         */
        const val GIGYA_SIGN_IN_REQUEST_CODE = 1010
        const val GIGYA_SIGN_UP_REQUEST_CODE = 1011
    }
}
