package com.calnovo.baseapplication.library.presentation.view

import com.calnovo.sdk.library.UserLibrary
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers
import core.common.presentation.coroutines.runner.CoroutineTaskRunner

/** Fetches the user's library in the background and tells the view how it ended. */
class LibrarySyncPresenter(
    private val view: LibrarySyncView,
    private val userLibrary: UserLibrary,
    private val coroutineDispatchers: CoroutineDispatchers
) : CoroutineTaskRunner() {

    /**
     * The view hears onLibrarySynced when sync returns and onLibrarySyncError when it fails.
     */
    fun syncLibrary() {
        runTask({ userLibrary.sync() },
            onSuccess = { view.onLibrarySynced() },
            onError = { view.onLibrarySyncError() },
            coroutineDispatchers = coroutineDispatchers)
    }
}
