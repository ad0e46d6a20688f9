package com.calnovo.baseapplication.settings.presentation.model

/**
 * One entry of the profile hub: its title, icon (0 for a section header) and type.
 */
data class SettingsItem(val title: String, val icon: Int, val type: Int)
