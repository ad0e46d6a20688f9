/*
 * Launches Zendesk's SupportActivity in two modes: a help centre with a title, article categories
 * and an optional contact form, or the contact form directly. Each argument except the metadata is
 * a resource id resolved through the activity. Both modes start from supportIntent, which adds the
 * help-centre URL and the metadata as text.
 */
package com.calnovo.baseapplication.zendesk.navigation

import android.app.Activity
import android.content.Intent
import com.calnovo.baseapplication.preferences.DeviceMetadata
import zendesk.support.SupportActivity

/**
 * Opens the Zendesk help centre and contact form for the app's Zendesk account, with the device
 * metadata attached.
 */
class ZendeskNavigator(private val activity: Activity) {

    /**
     * zendeskCategories must name a string-array resource and zendeskShowContactUs a boolean
     * resource; Resources throws NotFoundException for an id it cannot find.
     */
    fun navigateToHelp(
        zendeskLabel: Int,
        zendeskUrl: Int,
        zendeskApplicationName: Int,
        zendeskApplicationId: Int,
        zendeskClientId: Int,
        zendeskCategories: Int,
        zendeskShowContactUs: Int,
        deviceMetadata: DeviceMetadata
    ) {
        activity.startActivity(
            supportIntent(zendeskUrl, deviceMetadata)
                .putExtra(SupportActivity.EXTRA_TITLE, activity.getString(zendeskLabel))
                .putExtra(SupportActivity.EXTRA_CATEGORIES, activity.resources.getStringArray(zendeskCategories))
                .putExtra(SupportActivity.EXTRA_CONTACT_FORM, activity.resources.getBoolean(zendeskShowContactUs))
        )
    }

    /**
     * The contact form is always turned on here, and the application-name resource is used as the
     * title.
     */
    fun navigateToContactUs(
        zendeskUrl: Int,
        zendeskApplicationName: Int,
        zendeskApplicationId: Int,
        zendeskClientId: Int,
        deviceMetadata: DeviceMetadata
    ) {
        activity.startActivity(
            supportIntent(zendeskUrl, deviceMetadata)
                .putExtra(SupportActivity.EXTRA_TITLE, activity.getString(zendeskApplicationName))
                .putExtra(SupportActivity.EXTRA_CONTACT_FORM, true)
        )
    }

    /**
     * The metadata is sent as its toString text, so the shape of that text decides what Zendesk
     * receives.
     */
    private fun supportIntent(zendeskUrl: Int, deviceMetadata: DeviceMetadata) =
        Intent(activity, SupportActivity::class.java)
            .putExtra(SupportActivity.EXTRA_URL, activity.getString(zendeskUrl))
            .putExtra(SupportActivity.EXTRA_METADATA, deviceMetadata.toString())
}
