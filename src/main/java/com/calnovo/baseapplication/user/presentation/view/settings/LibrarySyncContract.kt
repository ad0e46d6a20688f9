package com.calnovo.baseapplication.user.presentation.view.settings

/**
 * The actions of the sync-library screen.
 */
interface LibrarySyncContract {
    fun goToFaqsAndHelp()

    fun goToLibrary()

    fun startLibrarySync()
}
