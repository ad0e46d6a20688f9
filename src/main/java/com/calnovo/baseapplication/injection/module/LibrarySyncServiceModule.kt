package com.calnovo.baseapplication.injection.module

import com.calnovo.baseapplication.library.presentation.view.LibrarySyncPresenter
import com.calnovo.baseapplication.library.presentation.view.LibrarySyncView
import com.calnovo.sdk.library.UserLibrary
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers

class LibrarySyncServiceModule(private val view: LibrarySyncView) {
    fun provideLibrarySyncPresenter(userLibrary: UserLibrary, coroutineDispatchers: CoroutineDispatchers) =
        LibrarySyncPresenter(view, userLibrary, coroutineDispatchers)
}
