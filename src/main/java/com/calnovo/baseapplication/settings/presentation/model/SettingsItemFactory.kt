/*
 * Maps integer settings types to SettingsItem instances, each holding a localized title, a
 * drawable resource id and the type itself. Rows without an icon pass 0 as the drawable id. Any
 * type without a branch gets a placeholder item instead of an exception.
 */
package com.calnovo.baseapplication.settings.presentation.model

import android.content.res.Resources
import com.creative.machine.R

/**
 * Settings item factory from type creator.
 */
class SettingsItemFactory(val res: Resources) {

    /**
     * Creates a [SettingsItem] by a type.
     *
     * @param settingsType Type of the settings item.
     *
     * @return A new instance of a [SettingsItem]
     */
    fun getSettingsItem(settingsType: Int): SettingsItem {
        // There is no branch for 8; it and any other unlisted value fall to the else branch. That
        // item carries fixed English text and type 99 rather than the requested type, so callers
        // see 99 for every unknown input.
        return when (settingsType) {
            // Icon 0 means no drawable; types 1, 5 and 10 use it, while every other listed type
            // passes a real drawable id.
            1 ->
                SettingsItem(
                    res.getString(R.string.support_title),
                    0,
                    settingsType
                )

            2 ->
                SettingsItem(
                    res.getString(R.string.faq_s_help_item),
                    R.drawable.help,
                    settingsType
                )

            3 ->
                SettingsItem(
                    res.getString(R.string.how_to_navigate_item),
                    R.drawable.navigate,
                    settingsType
                )

            4 ->
                SettingsItem(
                    res.getString(R.string.legal_information_item),
                    R.drawable.info,
                    settingsType
                )

            5 ->
                SettingsItem(
                    res.getString(R.string.settings_title),
                    0,
                    settingsType
                )

            6 ->
                SettingsItem(
                    res.getString(R.string.preferences_item),
                    R.drawable.ic_settings_black_24_px,
                    settingsType
                )

            7 ->
                SettingsItem(
                    res.getString(R.string.payment_information_item),
                    R.drawable.ic_payment_black_24_px,
                    settingsType
                )

            9 ->
                SettingsItem(
                    res.getString(R.string.international_stores_item),
                    R.drawable.ic_store_black_24_px,
                    settingsType
                )

            // The localized text gets a fixed " v1.50.4" suffix appended, so the title reads as
            // the powered_by_calnovo_pro string followed by that version.
            10 ->
                SettingsItem(
                    res.getString(R.string.powered_by_calnovo_pro) + " v1.50.4",
                    0,
                    settingsType
                )

            // Types 11 and 12 build the same title and icon; the resulting items differ only in
            // their type value.
            11 ->
                SettingsItem(
                    res.getString(R.string.authentication_sign_in_tab),
                    R.drawable.ic_account_circle_black_24_px,
                    settingsType
                )

            12 ->
                SettingsItem(
                    res.getString(R.string.authentication_sign_in_tab),
                    R.drawable.ic_account_circle_black_24_px,
                    settingsType
                )

            13 ->
                SettingsItem(
                    res.getString(R.string.contact_us_item),
                    R.drawable.contact,
                    settingsType
                )

            14 ->
                SettingsItem(
                    res.getString(R.string.auth_restore_purchases_button),
                    R.drawable.ic_baseline_restore_24px,
                    settingsType
                )

            // The external URL row takes its title from external_url_title; only the type tells it
            // apart in click handling.
            15 ->
                SettingsItem(
                    res.getString(R.string.external_url_title),
                    R.drawable.external_url, settingsType
                )

            else ->
                SettingsItem(
                    "Unknown SettingsItemFactory type",
                    0,
                    99
                )
        }
    }
}
