package com.calnovo.baseapplication.initialization.presentation.view

import com.calnovo.baseapplication.base.di.application.HasApplicationComponent
import com.calnovo.baseapplication.data.repository.reader.ReaderConfigurationRepository
import com.calnovo.baseapplication.di.component.ApplicationComponent
import com.calnovo.baseapplication.publication.interactor.SharingRepositoryInteractor
import com.calnovo.baseapplication.reader.integration.ReaderIntegration

class CalnovoApplication : HasApplicationComponent() {
    override lateinit var applicationComponent: ApplicationComponent
    lateinit var readerIntegration: ReaderIntegration

    override fun onCreate() {
        super.onCreate()
        applicationComponent = ApplicationComponent(this)
        readerIntegration = ReaderIntegration(
            this,
            applicationComponent.userManagerRepository(),
            ReaderConfigurationRepository(this),
            applicationComponent.configurationRepository(),
            applicationComponent.resourcesRepository(),
            SharingRepositoryInteractor(this)
        )
        readerIntegration.initializeReader()
        readerIntegration.setThankYouCallbackAction { applicationComponent.userLibrary().archive(listOf(it.issueId.toString())) }
    }
}
