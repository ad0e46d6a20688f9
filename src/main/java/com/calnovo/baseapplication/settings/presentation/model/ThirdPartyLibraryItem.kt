package com.calnovo.baseapplication.settings.presentation.model

/**
 * A third-party library and its licence.
 */
data class ThirdPartyLibraryItem(val name: String, val license: String)
