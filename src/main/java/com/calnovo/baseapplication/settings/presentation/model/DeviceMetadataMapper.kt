package com.calnovo.baseapplication.settings.presentation.model

import com.calnovo.baseapplication.preferences.DeviceMetadata

/**
 * Turns the device metadata into the contact-us page's query parameters or an email body.
 */
class DeviceMetadataMapper {
    fun mapDeviceMetadataToQueryParams(deviceMetadata: DeviceMetadata): Map<String, String> = with(deviceMetadata) {
        // linkedMapOf keeps insertion order, so the parameters come out as app, app_version, os,
        // device, locale.
        linkedMapOf("app" to appName, "app_version" to appVersion, "os" to osVersion, "device" to device, "locale" to locale)
    }

    /**
     * The leading blank lines and the "---" separator put the metadata below whatever the user
     * writes.
     */
    fun mapDeviceMetadataToEmailContent(deviceMetadata: DeviceMetadata): String = with(deviceMetadata) {
        "\n\n---\nApp: $appName $appVersion\nOS: $osVersion\nDevice: $device\nLocale: $locale\n"
    }
}
