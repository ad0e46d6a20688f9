package com.calnovo.baseapplication.data.repository.reader

import android.content.Context
import com.calnovo.sdk.data.ReaderSettingsStore

/**
 * The reader configuration the user chooses in the preferences, kept in the reader SDK's settings.
 */
class ReaderConfigurationRepository(context: Context) {
    private val readerSettings = ReaderSettingsStore(context)

    fun getDefaultReadingMode(): Int = readerSettings.defaultReadingMode

    fun saveDefaultReadingMode(mode: Int) {
        readerSettings.defaultReadingMode = mode
    }

    fun canDownloadUsingCellular(): Boolean = readerSettings.allowMobileDataDownloads

    fun saveDownloadUsingCellular(value: Boolean) {
        readerSettings.allowMobileDataDownloads = value
    }

    fun shouldEnableThumbnailNavigation(): Boolean = readerSettings.thumbnailNavigation

    fun saveEnableThumbnailNavigation(value: Boolean) {
        readerSettings.thumbnailNavigation = value
    }
}
