package com.calnovo.baseapplication.settings.presentation

import android.content.pm.PackageManager
import android.widget.Toast
import com.creative.machine.R
import com.calnovo.baseapplication.profile.presentation.view.items.fragment.BaseSettingsFragment

// Click count on the version item at which test mode is toggled.
const val VERSION_CLICKS_TO_TOGGLE_TEST_MODE = 10

/**
 * Settings fragment that provides the app version label and the test mode messages.
 */
class SettingsVersionView : BaseSettingsFragment() {

    fun showTestModeEnabled() {
        Toast.makeText(activity, "Test Mode Enabled", Toast.LENGTH_LONG).show()
    }

    fun showTestModeDisabled() {
        Toast.makeText(activity, "Test Mode Disabled", Toast.LENGTH_LONG).show()
    }

    private fun getZenithEnvironmentLabel(): String {
        val label = resources.getString(R.string.zenith_environment_label)
        // Two leading spaces separate the label from the version; an empty label adds nothing.
        return if (label.isNotEmpty()) "  $label" else ""
    }

    /**
     * Returns an empty string when the fragment has no activity or the package lookup fails, e.g.
     * "" instead of the formatted version.
     */
    fun getVersion(): String {
        try {
            activity?.let {
                val pInfo = it.packageManager.getPackageInfo(it.packageName, 0)
                return getString(
                    R.string.settings_version,
                    "${pInfo?.versionName ?: ""} ${getZenithEnvironmentLabel()}"
                )
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // The version falls back to an empty string.
        }
        return ""
    }
}
