package com.calnovo.baseapplication.user.presentation.view.settings

/**
 * The sync-library screen as SyncLibraryPresenter drives it.
 */
interface SyncView {
    /**
     * The view only launches LibrarySyncService; when to do so is the presenter's choice.
     */
    fun launchSyncService()

    fun onNetworkError()
}
