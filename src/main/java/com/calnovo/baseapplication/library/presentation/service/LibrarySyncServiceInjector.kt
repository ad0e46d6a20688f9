package com.calnovo.baseapplication.library.presentation.service

import com.calnovo.baseapplication.library.presentation.view.LibrarySyncPresenter

/** Sets the service's package-private @Inject field from its own package, as a generated injector would. */
internal fun LibrarySyncService.injectPresenter(presenter: LibrarySyncPresenter) {
    this.presenter = presenter
}
