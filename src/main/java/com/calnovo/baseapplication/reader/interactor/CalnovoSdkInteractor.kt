/*
 * Wraps one ReaderSettingsStore created from the context. Each getter reads the store's current
 * value on every call, and the auto-delete mode is the only setting written here.
 */
package com.calnovo.baseapplication.reader.interactor

import android.content.Context
import com.calnovo.sdk.data.ReaderSettingsStore
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode

/**
 * Reads and writes the reader SDK's own settings.
 */
class CalnovoSdkInteractor(context: Context) {
    private val readerSettings = ReaderSettingsStore(context)

    fun allowMobileDataDownloads(): Boolean = readerSettings.allowMobileDataDownloads

    fun enableThumbnailsNavigation(): Boolean = readerSettings.thumbnailNavigation

    fun getAutoDeleteMode(): AutoDeleteMode = readerSettings.autoDeleteMode

    fun saveAutoDeleteMode(autoDeleteMode: AutoDeleteMode) {
        readerSettings.autoDeleteMode = autoDeleteMode
    }
}
