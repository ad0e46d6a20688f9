package com.calnovo.baseapplication.library.presentation.view

/** What hears the end of a library sync. */
interface LibrarySyncView {
    /**
     * Called after a sync has returned without error.
     */
    fun onLibrarySynced()
    fun onLibrarySyncError()
}
