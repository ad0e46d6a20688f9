// Stand-in for the reader SDK's stored reader settings (the SDK is the maker's renderer): mobile-data
// downloads, thumbnail navigation, default reading mode and auto-delete term, kept in SharedPreferences.
package com.calnovo.sdk.data

import android.content.Context
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode

class ReaderSettingsStore(context: Context) {
    private val preferences = context.getSharedPreferences("calnovo_sdk_reader_settings", Context.MODE_PRIVATE)

    var allowMobileDataDownloads: Boolean
        get() = preferences.getBoolean("allow_mobile_data_downloads", false)
        set(value) = preferences.edit().putBoolean("allow_mobile_data_downloads", value).apply()

    var thumbnailNavigation: Boolean
        get() = preferences.getBoolean("thumbnail_navigation", true)
        set(value) = preferences.edit().putBoolean("thumbnail_navigation", value).apply()

    var defaultReadingMode: Int
        get() = preferences.getInt("default_reading_mode", ReadMode.PDF.value)
        set(value) = preferences.edit().putInt("default_reading_mode", value).apply()

    var autoDeleteMode: AutoDeleteMode
        get() = AutoDeleteMode.valueOf(preferences.getString("auto_delete_mode", null) ?: AutoDeleteMode.NEVER.name)
        set(value) = preferences.edit().putString("auto_delete_mode", value.name).apply()
}
