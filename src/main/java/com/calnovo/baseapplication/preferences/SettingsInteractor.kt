/*
 * Gathers device facts from the package manager, Build and the default Locale, checks connectivity
 * through ConnectivityManager, and keeps a test-mode flag in the private "settings"
 * SharedPreferences file.
 */
package com.calnovo.baseapplication.preferences

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import com.creative.machine.R
import java.util.Locale

/**
 * The device facts sent with support requests.
 */
data class DeviceMetadata(
    val appName: String,
    val appVersion: String,
    val osVersion: String,
    val device: String,
    val locale: String
)

/**
 * Settings-screen helpers: device metadata, connectivity, the contact-us URL and the test mode
 * (kept in SharedPreferences).
 */
class SettingsInteractor(private val context: Context) {
    private val preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /**
     * Reads the package info for this app's own package. The OS field has the form "Android
     * <release> (API <sdk>)", and a null versionName becomes an empty string.
     */
    fun getDeviceMetadata(): DeviceMetadata {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return DeviceMetadata(
            context.getString(R.string.application_name),
            packageInfo.versionName ?: "",
            "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})",
            "${Build.MANUFACTURER} ${Build.MODEL}",
            Locale.getDefault().toString()
        )
    }

    /**
     * activeNetworkInfo is deprecated on newer API levels, hence the suppression. With no active
     * network it is null, and the result is false.
     */
    @Suppress("DEPRECATION")
    fun isConnectedToInternet(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    /**
     * An empty contact_us_url string resource means there is no contact-us link.
     */
    fun hasContactUsUrl(): Boolean = context.getString(R.string.contact_us_url).isNotEmpty()

    fun isTestModeEnabled(): Boolean = preferences.getBoolean(KEY_TEST_MODE, false)

    /**
     * apply() changes the in-memory value at once and writes to disk in the background, so
     * isTestModeEnabled sees the change immediately.
     */
    fun enableTestMode() = preferences.edit().putBoolean(KEY_TEST_MODE, true).apply()

    fun disableTestMode() = preferences.edit().putBoolean(KEY_TEST_MODE, false).apply()

    private companion object {
        const val KEY_TEST_MODE = "test_mode_enabled"
    }
}
