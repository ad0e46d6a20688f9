package com.calnovo.baseapplication.issue.di

import android.app.Activity
import com.calnovo.baseapplication.common.domain.sdk.CalnovoSdkRepository
import com.calnovo.baseapplication.di.component.ApplicationComponent
import com.calnovo.baseapplication.issue.domain.RecommendationsInteractor
import com.calnovo.baseapplication.issue.domain.magazineprofile.MagazineProfileInteractor
import com.calnovo.baseapplication.issue.domain.magazineprofile.MagazineProfileInteractorImpl
import shared.core.database.repository.NewsstandsDatabaseRepository
import shared.core.review.domain.ReviewInteractor
import shared.core.services.NewsstandsService
import shared.core.sharing.domain.repository.SharingRepository

class MagazineProfileModule(private val activity: Activity) {
    fun provideMagazineProfileInteractor(applicationComponent: ApplicationComponent): MagazineProfileInteractor {
        val newsstandsService = NewsstandsService(activity)
        return MagazineProfileInteractorImpl(
            applicationComponent.configurationRepository(),
            RecommendationsInteractor(applicationComponent.configurationRepository(), newsstandsService),
            CalnovoSdkRepository(activity),
            applicationComponent.analyticsRepository(),
            applicationComponent.resourcesRepository(),
            SharingRepository(activity),
            NewsstandsDatabaseRepository(activity),
            newsstandsService,
            ReviewInteractor(activity),
            applicationComponent.coroutineDispatchers()
        )
    }
}
