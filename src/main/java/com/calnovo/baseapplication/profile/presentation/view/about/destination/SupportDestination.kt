package com.calnovo.baseapplication.profile.presentation.view.about.destination

/**
 * The settings screens a settings item can open.
 */
enum class SupportDestination {
    /**
     * The constant names travel as the ARG_SCREEN string, so renaming one changes the screen key.
     */
    LIBRARY_STORAGE,
    DOWNLOAD_OPTIONS,
    READER,
    NOTIFICATIONS,
    HOW_TO_NAVIGATE
}
