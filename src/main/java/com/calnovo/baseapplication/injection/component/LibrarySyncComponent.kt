package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.di.component.ApplicationComponent
import com.calnovo.baseapplication.injection.module.LibrarySyncServiceModule
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncService
import com.calnovo.baseapplication.library.presentation.service.injectPresenter

class LibrarySyncComponent private constructor(
    private val applicationComponent: ApplicationComponent,
    private val module: LibrarySyncServiceModule
) {
    fun inject(service: LibrarySyncService) = service.injectPresenter(
        module.provideLibrarySyncPresenter(applicationComponent.userLibrary(), applicationComponent.coroutineDispatchers())
    )

    class Builder {
        private lateinit var applicationComponent: ApplicationComponent
        private lateinit var module: LibrarySyncServiceModule

        fun applicationComponent(component: ApplicationComponent) = apply { applicationComponent = component }

        fun librarySyncServiceModule(module: LibrarySyncServiceModule) = apply { this.module = module }

        fun build() = LibrarySyncComponent(applicationComponent, module)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
